/*
 * Inflates the permission layout, checks that four child views are present and wires click
 * listeners onto two of them, throwing with the missing view's resource name if any lookup fails.
 * A single-permission request launcher is registered in the constructor, and login.ResultCallback
 * kind 3 receives the grant result. On creation the fragment sets a horizontal shared-axis enter
 * transition.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.transition.MaterialSharedAxis;

public class ContentFragment extends Fragment {

    /**
     * Callers pass a permission name to launch, and the grant result goes to the callback built in
     * the constructor.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    
    public ContentFragment() {
        var result = new login.ResultCallback(3);
        // The fragment library requires registration before the fragment reaches the created
        // state, so it sits in the constructor rather than in a view callback.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result);
    }
    
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
        if (getActivity() != null) {
            var actionHandler = getActivity();    
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_permission, container, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.file_select_button;
        // The lookups run in a fixed order, and missingId is advanced before each one, so the
        // exception names the first view that returned null. For example, if open_document is
        // absent, missingId holds R.id.open_document when the throw runs.
        View btnDocument = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.file_select_button);
        if (btnDocument != null) {
            missingId = R.id.file_button_icon;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.file_button_icon) != null) {
                missingId = R.id.open_document;
                MaterialButton btnOpenDocument = (MaterialButton) ViewBindings.findChildViewById(root, R.id.open_document);
                if (btnOpenDocument != null) {
                   missingId = R.id.request_external_read_button;
                   if ((TextView) ViewBindings.findChildViewById(root, R.id.request_external_read_button) != null) {
                        // Listeners are set and the root is returned only after all four views are
                        // found. open_document gets ActionClickListener3 kind 10 with this
                        // fragment, and file_select_button gets ActionClickListener kind 2.
                        btnOpenDocument.setOnClickListener(new ActionClickListener3(this, 10));
                        btnDocument.setOnClickListener(new ActionClickListener(2));
                        return layout;                                               
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
