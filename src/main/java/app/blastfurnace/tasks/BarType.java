package app.blastfurnace.tasks;

/**
 * The bars the config can choose, alone or as the hybrid's second bar.
 */
public enum BarType {
    GOLD,
    STEEL,
    MITHRIL,
    ADAMANTITE,
    RUNITE
}
