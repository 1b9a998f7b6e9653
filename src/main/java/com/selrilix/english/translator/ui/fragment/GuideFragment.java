/*
 * Shows a swipeable set of guide images with one indicator dot per page, and on the last page a
 * start control that finishes the guide. Pages follow the static guideImages array, and each is a
 * GuideImageFragment that reads its drawable id from its arguments. When the host is MainActivity,
 * finishing marks the guide complete and removes this fragment. On Android M and later without
 * overlay permission, a confirm dialog comes first, and its answer either opens the overlay
 * settings screen or turns clipboard translation off. With any other host, finishing is just a
 * back press.
 */
package com.selrilix.english.translator.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.R;
import app.ads.SettingsManager;
import app.ui.binding.FragmentPagerGuideImageBinding;
import app.ui.binding.GuideFragmentBinding;
import app.ui.DotPageIndicator;
import com.selrilix.english.translator.ui.MainActivity;
import app.settings.BindingFragment;

public class GuideFragment extends BindingFragment<GuideFragmentBinding> {
    private final static String GUIDE_IMAGE_KEY = "guide_image";
    private final static String TAG = GuideFragment.class.getSimpleName();
    /**
     * Pages appear in array order, so guide_contents_04 is shown last.
     */
    private static int[] guideImages = {
            R.drawable.guide_contents_01,
            R.drawable.guide_contents_02,
            R.drawable.guide_contents_03,
            R.drawable.guide_contents_05,
            R.drawable.guide_contents_06,
            R.drawable.guide_contents_07,
            R.drawable.guide_contents_08,
            R.drawable.guide_contents_04
    };

    private GuidePagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_guide, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new GuidePagerAdapter(fragmentManager);

        // An offscreen limit equal to the page count keeps all eight pages alive once they are
        // created.
        binding.viewPager.setOffscreenPageLimit(guideImages.length);
        binding.viewPager.setAdapter(pagerAdapter);

        DotPageIndicator dotPageIndicator = new DotPageIndicator(getContext(), binding.indicatorLayout, binding.viewPager,
                R.drawable.circle_indicator);
        // The dot count is the same array length the adapter uses, giving one dot per page.
        dotPageIndicator.setCount(guideImages.length);
        dotPageIndicator.setMarginResId(R.dimen.space_8dp);
        dotPageIndicator.refresh();

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the last page, at index 7 of 8, the start control shows and the dots become
                // INVISIBLE, which keeps their space, unlike GONE. Every other page does the
                // reverse.
                binding.startLayout.setVisibility(position == pagerAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
                binding.indicatorLayout.setVisibility(position == pagerAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        binding.startLayout.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            if (activity instanceof MainActivity) {
                // Settings.canDrawOverlays exists only from API 23. Below that, the check is
                // skipped and the guide finishes at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
                    FragmentUtils.showConfirmDialog(getActivity(),
                            (dialog, which) -> onOverlayPermissionResult(activity, dialog, which));
                } else {
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state.
                    SettingsManager.getInstance(getContext()).setGuideComplete(true);
                    ((MainActivity) activity).getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_guide_complete,
                            R.anim.anim_guide_complete).remove(this).commitAllowingStateLoss();
                }
            } else {
                // With this host, the guide-complete flag is not set.
                getActivity().onBackPressed();
            }
        }
    }

    private void onOverlayPermissionResult(Activity activity, DialogInterface dialog, int which) {
        // Whichever dialog button is pressed, the guide is marked complete and removed. which
        // decides only the next step.
        SettingsManager.getInstance(getContext()).setGuideComplete(true);
        ((MainActivity) activity).getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_guide_complete,
                R.anim.anim_guide_complete).remove(this).commitAllowingStateLoss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
            // Called on the activity, so OVERLAY_REQUEST_CODE comes back to the activity's result
            // handling, not this fragment's.
            getActivity().startActivityForResult(intent, MainActivity.OVERLAY_REQUEST_CODE);
        } else {
            // Any answer other than the positive button turns clipboard translation off.
            SettingsManager.getInstance(getContext()).setClipboardTranslation(false, true);
        }
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child fragment manager and calls getItem
     * only for a page with no fragment yet.
     */
    public static class GuidePagerAdapter extends FragmentPagerAdapter {
        private final static String TAG = GuidePagerAdapter.class.getSimpleName();

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Fragment getItem(int i) {
            // Index i picks guideImages[i]. isLast is true only for the final index.
            return GuideImageFragment.newInstance(guideImages[i], i == getCount() - 1);
        }
    }

    public static class GuideImageFragment extends BindingFragment<FragmentPagerGuideImageBinding> {
        private final static String TAG = GuideImageFragment.class.getSimpleName();

        public static GuideImageFragment newInstance(int guideImageResId, boolean isLast) {
            GuideImageFragment fragment = new GuideImageFragment();
            Bundle args = new Bundle();
            // The image id is kept in arguments, which survive fragment recreation, and
            // onActivityCreated reads it back under the same key.
            args.putInt(GUIDE_IMAGE_KEY, guideImageResId);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflateBinding(inflater, R.layout.fragment_pager_guide_image, container);
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            binding.image.setImageResource(getArguments().getInt(GUIDE_IMAGE_KEY));
        }
    }
}
