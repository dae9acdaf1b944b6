// Stand-in backend server (not a library stand-in): one group of endpoints. An area registers its
// handlers on the server (s.post / s.open / s.legacy) and may keep its own records in s.state().
package standin.server;

public interface Area {
    void register(StandInServer s);
}
