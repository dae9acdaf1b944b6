// Stand-in backend server (not a library stand-in): placeholder while the core is written.
package standin.server;

class LegacyArea implements Area {
    @Override
    public void register(StandInServer s) {
    }
}
