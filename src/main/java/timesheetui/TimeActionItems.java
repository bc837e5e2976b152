package timesheetui;

/** The content of the time entry dialog's dismiss button: "Zeit behalten" (DialogButtonContent.KEEP). */
public abstract class TimeActionItems {
    public static final t0.a_2 buttonContent = new t0.a_2(false, -1750254411, app.timesheet.ui.DialogButtonContent.KEEP);
}
