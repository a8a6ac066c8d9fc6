/*
 * Turns a user's pick into a change on one of several presenters, acting as a two-argument
 * callback. caseId chooses the branch and receiver holds the presenter that branch casts to. The
 * first argument carries the pick: a GeoLocation, a name String, a NotifyBeforeOption or a
 * DorlaVo. The second argument is never read, and every branch returns Unit. equals, hashCode and
 * toString treat the object as a bound function reference described by receiver, receiverType,
 * functionName and functionSignature, not by caseId.
 */
package app.presenter;

import app.home.HomePresenter;
import app.home.HomeView;
import app.location.flow.MapFragment;
import app.location.flow.MapPresenter;
import app.notification.NotificationUiModel;
import app.selection.AddNotificationPresenter;
import app.solar.DorlaVo;

import app.location.GeoLocation;

import hashing.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

import runtime.KotlinIntrinsics;

import locationedit.EditLocationPresenter;

import state.MapState;

import notifybefore.NotifyBeforeOption;

import editnotification.EditNotificationPresenter;

import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;

import java.io.Serializable;

public final class ActionFunction implements Function2<Object, Object, Object>, FunctionBase<Object>, Serializable {

    /**
     * Chooses the branch in invoke. Values 0 to 8 each have their own case; 9 and every other
     * value fall to the DorlaVo handling for EditNotificationPresenter.
     */
    public final int caseId;
    /**
     * Presenter the chosen branch casts to. It must match caseId (a GridPresenter for 0, a
     * MapPresenter for 1, and so on), otherwise invoke throws ClassCastException before any state
     * changes.
     */
    public final Object receiver;
    public final Class receiverType;
    public final String functionName;
    public final String functionSignature;
    public final boolean isTopLevel;
    public final int flags;

    /**
     * isTopLevel and flags are fixed here to false and 2 for every instance, yet both still take
     * part in equals and hashCode.
     */
    public ActionFunction(Object receiver, Class receiverType, String functionName, String functionSignature, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.receiverType = receiverType;
        this.functionName = functionName;
        this.functionSignature = functionSignature;
        this.isTopLevel = false;
        this.flags = 2;
    }

    /**
     * Reports two parameters to match Function2, even though invoke reads only the first.
     */
    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts obj to the pick type it expects, so pairing a caseId with the wrong
        // argument type fails with ClassCastException at the first line of that branch.
        switch (this.caseId) {
            case 0:
                GeoLocation geoLocation = (GeoLocation) obj;
                GridPresenter gridPresenter = (GridPresenter) this.receiver;
                // Shows the content area and hides both the no-location and no-service
                // placeholders, so a placeholder left from an earlier failure is cleared before
                // the new location loads.
                NotificationView notificationView = gridPresenter.view;
                notificationView.setContentVisible(true);
                notificationView.setNoLocationVisible(false);
                notificationView.setNoServiceVisible(false);
                // Stored before branching, so currentLocation already holds the pick even when
                // requestLocation ends in a permission request rather than a load.
                gridPresenter.currentLocation = geoLocation;
                // A current-location pick goes through requestLocation, which checks foreground
                // permission first. A fixed pick is loaded directly by updateLocation.
                if (geoLocation.isCurrentLocation()) {
                    gridPresenter.requestLocation();
                } else {
                    gridPresenter.updateLocation(geoLocation);
                }
                return unit;
            case 1:
                GeoLocation geoLocation2 = (GeoLocation) obj;
                MapPresenter mapPresenter = (MapPresenter) this.receiver;
                MapFragment mapFragment = mapPresenter.screen;
                MapState mapState = mapFragment.mapState;
                // mapState is a late-initialized property. Reaching this branch before the
                // fragment has set it throws UninitializedPropertyAccessException, and nothing
                // below runs.
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mapState");
                    throw null;
                }
                // Drops the saved camera position so it is not reused for the newly picked
                // location.
                mapState.cameraPosition = null;
                mapFragment.setViewsVisible(true);
                mapFragment.setPermissionPromptVisible(false);
                mapFragment.setNoDataPromptVisible(false);
                mapPresenter.location = geoLocation2;
                mapPresenter.screen.resetMapState();
                mapFragment.updateMenu();
                // Only a fixed location turns the my-location layer off here. The current-location
                // path leaves that setting untouched in this branch.
                if (geoLocation2.isCurrentLocation()) {
                    mapPresenter.onLocationRequested();
                } else {
                    mapFragment.setMyLocationEnabled(false);
                    mapPresenter.onLocationChanged(geoLocation2);
                }
                return unit;
            case 2:
                String str = (String) obj;
                EditLocationPresenter editLocationPresenter = (EditLocationPresenter) this.receiver;
                GeoLocation geoLocation3 = editLocationPresenter.location;
                // A rename needs the edited location to be loaded first. Otherwise this throws and
                // neither the model nor the text field changes.
                if (geoLocation3 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("location");
                    throw null;
                }
                // A null name is rejected with an exception before anything is written, so the
                // model's name and the nameText field always change together.
                KotlinIntrinsics.checkNotNullParameter("<set-?>", str);
                geoLocation3.name = str;
                EditLocationActivity editLocationActivity = (EditLocationActivity) editLocationPresenter.view;
                editLocationActivity.binding().nameText.setText(str);
                return unit;
            case 3:
                GeoLocation geoLocation4 = (GeoLocation) obj;
                HomePresenter homePresenter = (HomePresenter) this.receiver;
                HomeView homeView = homePresenter.view;
                homeView.setContentVisibility(true);
                homeView.setRiseVisible(false);
                homeView.setSetVisible(false);
                // Stored before branching, as in case 0, so draft holds the pick whichever path
                // follows.
                homePresenter.draft = geoLocation4;
                // A current-location pick goes through requestLocation. A fixed pick is passed
                // straight to saveNotification.
                if (geoLocation4.isCurrentLocation()) {
                    homePresenter.requestLocation();
                } else {
                    homePresenter.saveNotification(geoLocation4);
                }
                return unit;
            case 4:
                GeoLocation geoLocation5 = (GeoLocation) obj;
                AddNotificationPresenter addNotificationPresenter = (AddNotificationPresenter) this.receiver;
                // The draft's location is set before the name's null check. A GeoLocation with a
                // null name therefore leaves the draft changed but the input text and error
                // untouched.
                addNotificationPresenter.draft.location = geoLocation5;
                String name = geoLocation5.name;
                AddNotificationActivity addNotificationActivity = (AddNotificationActivity) addNotificationPresenter.view;
                // getClass() on the activity throws NullPointerException if view is null, before
                // any binding is touched.
                addNotificationActivity.getClass();
                KotlinIntrinsics.checkNotNullParameter("value", name);
                addNotificationActivity.getBinding().locationInput.setText(name);
                // Clears any error shown on the location field, so a validation message goes away
                // once a location is picked.
                addNotificationActivity.getBinding().locationLayout.setError(null);
                return unit;
            case 5:
                NotifyBeforeOption notifyBeforeOption = (NotifyBeforeOption) obj;
                AddNotificationPresenter addNotificationPresenter2 = (AddNotificationPresenter) this.receiver;
                // The draft keeps the option's minutes while the input shows its label, so model
                // and text both come from the same option.
                addNotificationPresenter2.draft.notifyBefore = notifyBeforeOption.minutes;
                AddNotificationActivity addNotificationActivity2 = (AddNotificationActivity) addNotificationPresenter2.view;
                addNotificationActivity2.getClass();
                String str2 = notifyBeforeOption.label;
                KotlinIntrinsics.checkNotNullParameter("value", str2);
                addNotificationActivity2.getBinding().notifyBeforeInput.setText(str2);
                return unit;
            case 6:
                DorlaVo dorlaVo = (DorlaVo) obj;
                AddNotificationPresenter addNotificationPresenter3 = (AddNotificationPresenter) this.receiver;
                // The sun phase is stored before fullName is checked, so a null fullName still
                // leaves draft.dorlaVo changed.
                addNotificationPresenter3.draft.dorlaVo = dorlaVo;
                String str3 = dorlaVo.fullName;
                AddNotificationActivity addNotificationActivity3 = (AddNotificationActivity) addNotificationPresenter3.view;
                addNotificationActivity3.getClass();
                KotlinIntrinsics.checkNotNullParameter("value", str3);
                addNotificationActivity3.getBinding().dorlaVoInput.setText(str3);
                // Clears any error shown on the DorlaVo field once a value is picked.
                addNotificationActivity3.getBinding().dorlaVoLayout.setError(null);
                return unit;
            case 7:
                GeoLocation geoLocation6 = (GeoLocation) obj;
                EditNotificationPresenter editNotificationPresenter = (EditNotificationPresenter) this.receiver;
                NotificationUiModel notificationUiModel = editNotificationPresenter.notification;
                // The notification being edited must be loaded first. Otherwise this throws before
                // the location is stored.
                if (notificationUiModel == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("notification");
                    throw null;
                }
                notificationUiModel.location = geoLocation6;
                String name2 = geoLocation6.name;
                EditNotificationActivity editNotificationActivity = (EditNotificationActivity) editNotificationPresenter.view;
                editNotificationActivity.getClass();
                KotlinIntrinsics.checkNotNullParameter("value", name2);
                editNotificationActivity.getBinding().locationInput.setText(name2);
                return unit;
            case 8:
                NotifyBeforeOption notifyBeforeOption2 = (NotifyBeforeOption) obj;
                EditNotificationPresenter editNotificationPresenter2 = (EditNotificationPresenter) this.receiver;
                NotificationUiModel notificationUiModel2 = editNotificationPresenter2.notification;
                // Same precondition as case 7: the edited notification must already be loaded.
                if (notificationUiModel2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("notification");
                    throw null;
                }
                // As in case 5, the minutes go to the model and the label to the input.
                notificationUiModel2.notifyBefore = notifyBeforeOption2.minutes;
                EditNotificationActivity editNotificationActivity2 = (EditNotificationActivity) editNotificationPresenter2.view;
                editNotificationActivity2.getClass();
                String str4 = notifyBeforeOption2.label;
                KotlinIntrinsics.checkNotNullParameter("value", str4);
                editNotificationActivity2.getBinding().notifyBeforeInput.setText(str4);
                return unit;
            // Handles caseId 9 and any value not matched above.
            default:
                DorlaVo dorlaVo2 = (DorlaVo) obj;
                EditNotificationPresenter editNotificationPresenter3 = (EditNotificationPresenter) this.receiver;
                NotificationUiModel notificationUiModel3 = editNotificationPresenter3.notification;
                // Same precondition as cases 7 and 8 before the DorlaVo is stored.
                if (notificationUiModel3 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("notification");
                    throw null;
                }
                notificationUiModel3.dorlaVo = dorlaVo2;
                String str5 = dorlaVo2.fullName;
                EditNotificationActivity editNotificationActivity3 = (EditNotificationActivity) editNotificationPresenter3.view;
                editNotificationActivity3.getClass();
                KotlinIntrinsics.checkNotNullParameter("value", str5);
                editNotificationActivity3.getBinding().dorlaVoInput.setText(str5);
                return unit;
        }
    }

    /**
     * Two instances are equal when isTopLevel, flags, receiver (compared null-safely),
     * receiverType, functionName and functionSignature all match. caseId is not compared, so
     * equality rests on the name and signature passed in with it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionFunction)) {
            return false;
        }
        ActionFunction actionFunction = (ActionFunction) obj;
        return this.isTopLevel == actionFunction.isTopLevel && this.flags == actionFunction.flags && KotlinIntrinsics.areEqual(this.receiver, actionFunction.receiver) && this.receiverType.equals(actionFunction.receiverType) && this.functionName.equals(actionFunction.functionName) && this.functionSignature.equals(actionFunction.functionSignature);
    }

    /**
     * Folds the same fields that equals compares, so equal instances hash alike. It starts with
     * the receiver's hash times 31 (0 for a null receiver) plus receiverType's hash, times 31. It
     * then mixes in functionName and functionSignature through HashCombiner and adds 1237, the
     * Boolean hash for the always-false isTopLevel. Finally it adds the constant 2 and flags, each
     * step scaled by 31. caseId does not contribute.
     */
    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        int receiverHash = (obj != null ? obj.hashCode() : 0) * 31;
        return ((HashCombiner.combine(HashCombiner.combine((this.receiverType.hashCode() + receiverHash) * 31, 31, this.functionName), 31, this.functionSignature) + (this.isTopLevel ? 1231 : 1237)) * 31 + 2) * 31 + this.flags;
    }

    /**
     * Rendering comes from Kotlin's reflection helper, so the text describes the function
     * reference rather than listing these fields.
     */
    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
