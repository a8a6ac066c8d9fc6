/*
 * Shows an explanatory dialog with five colour-coded rows (golden hour, blue hour, sunrise,
 * sunset, night), a tappable link and an OK button. onCreateDialog inflates the layout and fills
 * each row through addRow with its colour resource and two strings. It then wires the link to
 * ActionLambda kind 0, which opens the info URL in a custom tab, and hands the view to an
 * AlertDialog. onCreate marks the fragment cancelable, so back or an outside touch also closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.maps.MapsUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import com.ixvivia.goldenhour.R;

public final class InfoDialogFragment extends DialogFragment {
    /**
     * Looks up the swatch and the two text views inside the given row rather than the whole
     * dialog, which lets every row reuse the same child ids. Each row layout must contain all
     * three views, or the calls below fail on a null lookup.
     */
    public final void addRow(LinearLayout linearLayout, int colorRes, String str, String str2) {
        View colorView = linearLayout.findViewById(R.id.info_color);
        Resources resources = getResources();
        // A null theme resolves the colour from resources alone, without theme attributes.
        colorView.setBackgroundColor(ResourcesCompat.getColor(resources, colorRes, null));
        ((TextView) linearLayout.findViewById(R.id.name_text)).setText(str);
        ((TextView) linearLayout.findViewById(R.id.info_text)).setText(str2);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // Inflated with no parent, so the root's layout parameters are not applied here; the
        // AlertDialog becomes the container through setView.
        View view = View.inflate(getContext(), R.layout.dialog_info, null);
        runtime.KotlinIntrinsics.checkNotNull(view);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.info_golden_hour);
        runtime.KotlinIntrinsics.checkNotNull(linearLayout);
        String title = getString(R.string.info_title_golden_hour);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", title);
        String description = getString(R.string.info_text_golden_hour);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", description);
        addRow(linearLayout, R.color.info_golden_hour, title, description);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.info_blue_hour);
        runtime.KotlinIntrinsics.checkNotNull(linearLayout2);
        String title2 = getString(R.string.info_title_blue_hour);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", title2);
        String description2 = getString(R.string.info_text_blue_hour);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", description2);
        addRow(linearLayout2, R.color.info_blue_hour, title2, description2);
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.info_sunrise);
        runtime.KotlinIntrinsics.checkNotNull(linearLayout3);
        String title3 = getString(R.string.info_title_sunrise);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", title3);
        String description3 = getString(R.string.info_text_sunrise);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", description3);
        addRow(linearLayout3, R.color.info_sunrise, title3, description3);
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.info_sunset);
        runtime.KotlinIntrinsics.checkNotNull(linearLayout4);
        String title4 = getString(R.string.info_title_sunset);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", title4);
        String description4 = getString(R.string.info_text_sunset);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", description4);
        addRow(linearLayout4, R.color.info_sunset, title4, description4);
        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.info_night);
        runtime.KotlinIntrinsics.checkNotNull(linearLayout5);
        String title5 = getString(R.string.info_title_night);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", title5);
        String description5 = getString(R.string.info_text_night);
        runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", description5);
        addRow(linearLayout5, R.color.info_night, title5, description5);
        TextView textView = (TextView) view.findViewById(R.id.info_link);
        runtime.KotlinIntrinsics.checkNotNull(textView);
        // Passing this fragment as owner lets the lambda read its activity and the link string at
        // tap time rather than now.
        MapsUtils.setDebouncedOnClick(textView, new ActionLambda(this, 0));
        // Kind 0 makes OK cancel and then dismiss, so pressing OK goes through the same cancel
        // callback as backing out.
        DismissListener dismissListener = new DismissListener(0);
        // The builder takes the inflated view's context, so the dialog uses the same context the
        // layout was inflated with.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setPositiveButton(android.R.string.ok, dismissListener);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
    }
}
