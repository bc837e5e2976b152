package app.collections;

import app.vector.ImageVector;

/** The "no photography" icon, built once by its first user (the scan screen's permission notice) and kept here. */
public abstract class NoPhotographyIcons {
    public static ImageVector instance;
}
