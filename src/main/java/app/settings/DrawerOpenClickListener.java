/*
 * Click handler that casts the fragment's host activity to MainActivity and shows its main
 * fragment, so the host must be a MainActivity.
 */
package app.settings;

import android.view.View;

import com.selrilix.english.translator.ui.MainActivity;

public final class DrawerOpenClickListener implements View.OnClickListener {
   public final VocabularyFragment fragment;

   public DrawerOpenClickListener(VocabularyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ((MainActivity)this.fragment.getActivity()).showMainFragment();
   }
}
