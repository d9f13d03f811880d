package app.ui;

import android.view.View;
import android.widget.Toast;

import com.myApp.mazala.kuakiroho.LauncherActivity;

import g.j_2;
import h.b_2;

/**
 * Action 0 builds a j_2 request with b_2.a and hands it to permissionLauncher. Any other action
 * only shows a short toast.
 */
public final class LauncherClickListener implements View.OnClickListener {

	public final int action;
	public final LauncherActivity activity;

	public LauncherClickListener(LauncherActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
		 case 0:
				j_2 request = new j_2();
				request.a = b_2.a;
				activity.permissionLauncher.a(request);
			break;
		 default:
				Toast.makeText(activity, "Vuta kishikio kwenda juu", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
