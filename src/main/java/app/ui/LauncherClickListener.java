/*
 * Handles clicks on the launcher screen, and the action number fixed at construction decides the
 * response.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.myApp.mazala.kuakiroho.LauncherActivity;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class LauncherClickListener implements View.OnClickListener {

	public final int action;
	public final LauncherActivity activity;

	public LauncherClickListener(LauncherActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Action 0 builds an image-only photo picker request and hands it to the activity's
		// launcher; every other action only shows a short toast.
		switch (action) {
		 case 0:
				PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
						.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
						.build();
				activity.getPermissionLauncher().launch(request);
			break;
		 default:
				Toast.makeText(activity, "Vuta kishikio kwenda juu", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
