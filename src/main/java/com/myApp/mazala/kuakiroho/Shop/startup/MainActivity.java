/*
 * Hosts the shop's home screen: on first creation it puts a HomePagerFragment into main_frame and
 * inflates an action bar menu whose items open search, cart or settings screens. The cart icon is
 * a LayerDrawable with a count layer that is rebuilt from the static cartCount in
 * onPrepareOptionsMenu. onResume invalidates the options menu, so the badge is prepared again each
 * time the activity comes back to the foreground.
 */
package com.myApp.mazala.kuakiroho.Shop.startup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import badge.CartBadge;
import badge.CartBadgeDrawable;

import com.myApp.mazala.kuakiroho.R;

import databinding.ActivityMainBinding;

import app.screens.HomePagerFragment;

import androidx.appcompat.app.AppCompatActivity;

import settings.SettingsActivity;

import shop.CartActivity;
import shop.SearchActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends AppCompatActivity {

    /**
     * Read by onPrepareOptionsMenu to fill the cart badge. Because it is static, one value is
     * shared by every instance of this activity in the process.
     */
    public static int cartCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Load the fragment only if it's not recreated from a saved state
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_frame, new HomePagerFragment(), null);
            transaction.commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {

            Intent intent = new Intent(this, SearchActivity.class);

            startActivity(intent);

            return true;
        }
        else if (id == R.id.action_cart){

            Intent intent = new Intent(this, CartActivity.class);

            startActivity(intent);

            return true;
        }

        // Any item other than search or cart reaches here, so it opens SettingsActivity and then
        // still returns the superclass result rather than true.
        Intent intent = new Intent(this, SettingsActivity.class);

        startActivity(intent);

        return super.onOptionsItemSelected(item);
    }

    @Override public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem hideMenuItem = menu.findItem(R.id.action_cart);
        int cart = MainActivity.cartCount;

        LayerDrawable icon = null;
        try {
            icon = (LayerDrawable) hideMenuItem.getIcon();

            CartBadge.update(cart);

            // Reuses the count layer if it is already a CartBadgeDrawable, so repeated prepares
            // update one badge instead of stacking new ones. For cart = 3 the badge shows "3"; for
            // cart = 0 it keeps the text "0" but showCount is false.
            Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_count);
            CartBadgeDrawable badge;
            if (reuse instanceof CartBadgeDrawable) {
                badge = (CartBadgeDrawable) reuse;
            } else {
                badge = new CartBadgeDrawable(this);
            }

            badge.count = Integer.toString(cart);
            badge.showCount = cart > 0; // Ensure visibility is updated

            badge.invalidateSelf(); // Ensure redraw

            // mutate() gives this icon its own drawable state, so swapping the layer does not
            // change other drawables loaded from the same resource.
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_group_count, badge);
        } catch (Exception e){
            Log.e("TAG", "setAddToCart: error == ", e );
        }

        invalidateOptionsMenu();

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }
}
