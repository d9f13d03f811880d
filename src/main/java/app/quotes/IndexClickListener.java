/*
 * Click handler that publishes its fixed index through the shared view model's currentLiveData,
 * creating that LiveData on first use. setValue runs on the main thread, where clicks are
 * delivered.
 */
package app.quotes;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

public final class IndexClickListener implements View.OnClickListener {
   public final int index;

   public IndexClickListener(int index) {
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      QuoteViewModel viewModel = QuoteContent.viewModel;
      if (viewModel.currentLiveData == null) {
         viewModel.currentLiveData = new MutableLiveData<>();
      }

      viewModel.currentLiveData.setValue(this.index);
   }
}
