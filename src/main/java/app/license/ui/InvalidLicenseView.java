package app.license.ui;

/** View of the invalid-licence screen (InvalidLicenseActivity). */
public interface InvalidLicenseView {
}
