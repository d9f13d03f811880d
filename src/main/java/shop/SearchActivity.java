package shop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the shop's menu (Shop/startup/MainActivity); a blank screen for now.
 */
public class SearchActivity extends AppCompatActivity {
}
