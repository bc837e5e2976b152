package app.sync;

import app.forms2.FormButtonContent;

import v5.o_2;

/**
 * The button labels of the start section (lowered RowScope contents: scope, composer, changed).
 */
public final class StartSectionContent {
    public static final o_2 DemoModeItem = new FormButtonContent("Demo-Modus", 2);

    public static final o_2 WaitingItem = new FormButtonContent("Bitte warten …", 2);

    public static final o_2 ExampleButton = new FormButtonContent("Demo ansehen", 2);

    public static final o_2 BackButton = new FormButtonContent("Zurück", 2);

    private StartSectionContent() {}
}
