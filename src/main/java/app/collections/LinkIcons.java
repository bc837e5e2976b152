package app.collections;

import app.vector.ImageVector;

/** Holds the "Filled.Link" icon, built on first use by the pairing buttons (PairingButtons, kind 4). */
public abstract class LinkIcons {
    public static ImageVector cachedIcon;
}
