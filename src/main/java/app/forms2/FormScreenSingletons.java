/*
 * Holds three shared t0.a_2 values created once at class load, wrapping PickPhotoButton,
 * RemovePhotoButton and CancelPhotoButton from FormActionButtons with distinct fixed integer keys.
 */
package app.forms2;

public abstract class FormScreenSingletons {
    public static final t0.a_2 lambda1;
    public static final t0.a_2 lambda2;
    public static final t0.a_2 lambda3;

    static {
        FormActionButtons pickPhoto = FormActionButtons.PickPhotoButton;
        lambda1 = new t0.a_2(false, -4413693, pickPhoto);
        FormActionButtons removePhoto = FormActionButtons.RemovePhotoButton;
        lambda2 = new t0.a_2(false, -1625978171, removePhoto);
        FormActionButtons cancelPhoto = FormActionButtons.CancelPhotoButton;
        lambda3 = new t0.a_2(false, 99558127, cancelPhoto);
    }
}
