// Stand-in backend server (not a library stand-in): the areas added beside the core ones.
// Owned by server B (task/* and statistics/*): list your Area classes here.
package standin.server;

class ExtraAreas {
    static Area[] areas() {
        return new Area[]{new TaskArea(), new StatisticsArea()};
    }
}
