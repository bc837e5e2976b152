package app.sync;

import app.forms2.FormButtonContent;

import v5.o_2;

/**
 * The bullet ("•") in front of a list line (lowered RowScope content: scope, composer, changed).
 */
public final class BulletListContent {
    public static final o_2 INSTANCE = new FormButtonContent("•", 2);

    private BulletListContent() {}
}
