/*
 * Builds, entirely in code, a vertical video-share screen: a title bar with a back arrow, a back
 * label and a round image, then a scrolling body with a thumbnail, a duration badge, a description
 * box, an upload progress bar and a share button. All three constructors call init, which creates
 * each container and passes it to a builder method. The builders create the child views and expose
 * them through public fields, so outside code can fill them in and update them. The static
 * landscape flag is read only during construction and decides whether the progress bar and share
 * button stack vertically or share one row.
 */
package cn.milalia.uploader.biz.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mob.tools.gui.AsyncImageView;
import com.mob.tools.utils.BitmapHelper;
import com.mob.tools.utils.ResHelper;

import cn.milalia.core.biz.LogHelper;
import cn.milalia.core.gui.DimensionUtils;

public class SrecMainSharePort extends LinearLayout {
	public TextView durationText;
	public ImageView thumbImage;
	public TextView uploadText;
	public TextView sizeText;
	public View progressView;
	public TextView shareToFriendsText;
	public LinearLayout titleBar;
	public AsyncImageView roundImageView;
	public EditText descriptionEdit;
	
	/**
	 * Static, so it applies to every instance; it must be set before a view is constructed,
	 * because init reads it only then and never lays out again when it changes.
	 */
	public static boolean landscape = false;
	
	public SrecMainSharePort(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SrecMainSharePort(Context context) {
		super(context);
		init(context);
	}

	public SrecMainSharePort(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Order matters: buildTitleBar appends the divider directly to this layout, so calling it
	 * right after adding the title puts the divider between the title and the scroll view.
	 */
	private void init(Context context) {
		setOrientation(VERTICAL);
		
		// title layout
		RelativeLayout title = new RelativeLayout(context);
		int dp = DimensionUtils.scale(47, false);
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp));
		buildTitleBar(title, context);
				
		// content
		ScrollView sv = new ScrollView(context);
		LinearLayout.LayoutParams weightLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(sv, weightLp);
		
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		// A ScrollView holds a single child, so every body view goes into this one vertical
		// column.
		sv.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// thumbnail
		RelativeLayout thumbContainer = new RelativeLayout(context);
		// The 245 height fits the thumbnail's children exactly: a 168 image aligned to the top
		// plus a 77 description box aligned to the bottom, 168 + 77 = 245.
		dp = DimensionUtils.scale(245);
		weightLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp);
		int mg = DimensionUtils.scale(17);
		weightLp.topMargin = DimensionUtils.scale(8);
		weightLp.rightMargin = weightLp.leftMargin = mg;
		content.addView(thumbContainer, weightLp);
		buildThumbnail(thumbContainer, context);
		
		// share progress
		RelativeLayout shareProgress = new RelativeLayout(context);
		dp = DimensionUtils.scale(50);
		weightLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp);
		int mgt = DimensionUtils.scale(9);
		weightLp.rightMargin = weightLp.leftMargin = mg;
		weightLp.bottomMargin = weightLp.topMargin = mgt;
		shareProgress.setBackgroundResource(ResHelper.getBitmapRes(context, "srec_signin_btn_back"));
		buildProgress(shareProgress, context);
		// landscapeRow stays null in portrait; the share-button block below dereferences it only
		// under the same landscape check.
		LinearLayout landscapeRow = null;
		if (!landscape) {
			content.addView(shareProgress, weightLp);
		} else {
			landscapeRow = new LinearLayout(context);
			// Each of the two children later gets weight 1 out of this sum of 2, so they split the
			// row's width equally.
			landscapeRow.setWeightSum(2f);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp);
			landscapeRow.setOrientation(HORIZONTAL);
			landscapeRow.setGravity(Gravity.CENTER_VERTICAL);
			// These paddings are raw pixels, unlike the other sizes, which pass through
			// DimensionUtils.scale.
			landscapeRow.setPadding(12, 8, 12, 8);
			weightLp.weight = 1.0f;
			landscapeRow.addView(shareProgress, weightLp);
			content.addView(landscapeRow, lp);
		}
		
		// share to friends
		shareToFriendsText = new TextView(context);
		// dp still holds the scaled 50 from the progress section, so the share button is as tall
		// as the progress bar.
		weightLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp);
		weightLp.rightMargin = weightLp.leftMargin = mg;
		weightLp.bottomMargin = mgt;
		shareToFriendsText.setBackgroundResource(ResHelper.getBitmapRes(context, "srec_signin_btn_back"));
		shareToFriendsText.setGravity(Gravity.CENTER);
		shareToFriendsText.setText(ResHelper.getStringRes(context, "srec_share_to_friends"));
		shareToFriendsText.setTextColor(0xffffffff);
		shareToFriendsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scale(18));
		if (landscape) {
			weightLp.weight = 1.0f;
			// In the row, this top margin matches the progress bar's mgt top margin, so both
			// children sit at the same height.
			weightLp.topMargin = mgt;
			landscapeRow.addView(shareToFriendsText, weightLp);
		} else {
			content.addView(shareToFriendsText, weightLp);
		}
	}
	
	/**
	 * Stacks a full-width centred label behind a left-aligned titleBar group, which holds the
	 * arrow and the back text and is exposed for outside code, and puts the round image on the
	 * right.
	 */
	private void buildTitleBar(RelativeLayout title, Context context) {
		// background
		TextView back = new TextView(context);
		back.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		back.setBackgroundColor(0xff3d4a4e);
		back.setGravity(Gravity.CENTER);
		back.setText(ResHelper.getStringRes(context, "srec_share_video"));
		back.setTextColor(0xffffffff);
		back.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scale(18, false));
		back.setTypeface(Typeface.DEFAULT_BOLD);
		title.addView(back);
		
		titleBar = new LinearLayout(context);
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		title.addView(titleBar);
		
		// arrow
		View arrow = new View(context);
		// The same scaled 17 is used as the arrow bitmap's height and as the back text's pixel
		// size, so the two match in height.
		int dp = DimensionUtils.scale(17, false);
		// If loading or scaling the bitmap throws, the error is logged and the arrow is left out,
		// while the back text is still added.
		try {
			Bitmap arrowbmp = BitmapHelper.scaleBitmapByHeight(context, ResHelper.getBitmapRes(context, "srec_back_arr_blue_base"), dp);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(arrowbmp.getWidth(), arrowbmp.getHeight());
			lp.leftMargin = lp.rightMargin = DimensionUtils.scale(5, false);
			lp.gravity = Gravity.CENTER_VERTICAL;
			arrow.setLayoutParams(lp);
			// View.setBackground exists only from API 16 (JELLY_BEAN); older versions fall back to
			// setBackgroundDrawable.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				arrow.setBackground(new BitmapDrawable(getResources(), arrowbmp));
			} else {
				arrow.setBackgroundDrawable(new BitmapDrawable(getResources(), arrowbmp));
			}
			titleBar.addView(arrow, lp);
		} catch(Throwable t) {
			LogHelper.getInstance().w(t);
		}
		
		// back text
		TextView backText = new  TextView(context);
		backText.setBackgroundColor(0xff3d4a4e);
		backText.setGravity(Gravity.CENTER);
		backText.setText(ResHelper.getStringRes(context, "srec_back"));
		backText.setTextColor(0xff187deb);
		backText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp);
		backText.setTypeface(Typeface.DEFAULT_BOLD);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		llp.gravity = Gravity.CENTER_VERTICAL;
		titleBar.addView(backText, llp);
		
		// round image view
		roundImageView = new AsyncImageView(context);
		dp = DimensionUtils.scale(36, false);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(dp, dp);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlp.addRule(RelativeLayout.CENTER_VERTICAL);
		rlp.rightMargin = DimensionUtils.scale(7, false);
		roundImageView.setBackgroundColor(0xff3d4a4e);
		// The radius of 18 is half of the image's 36 side.
		roundImageView.setRound(DimensionUtils.scale(18, false));
		title.addView(roundImageView, rlp);
		
		// divider
		View divider = new View(context);
		divider.setBackgroundColor(0xffbbbbbb);
		divider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				DimensionUtils.scale(1)));
		// Added to this layout rather than to title, so it follows the title bar in the vertical
		// stack.
		addView(divider);
	}
	
	/**
	 * Places children by RelativeLayout rules inside the 245-high container; views added later
	 * draw over earlier ones, so the icon, badge and description sit on top of the thumbnail.
	 */
	private void buildThumbnail(RelativeLayout thumbContainer, Context context) {
		thumbImage = new ImageView(context);
		thumbImage.setBackgroundResource(ResHelper.getBitmapRes(context, "srec_share_thumb_back_port"));
		int dp = DimensionUtils.scale(168);
		RelativeLayout.LayoutParams thumblp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp);
		thumblp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		thumbContainer.addView(thumbImage, thumblp);
		
		// icon
		View icon = new View(context);
		dp = DimensionUtils.scale(70);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp, dp);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.topMargin = DimensionUtils.scale(49);
		icon.setBackgroundResource(ResHelper.getBitmapRes(context, "srec_play_video_icon_base"));
		thumbContainer.addView(icon, lp);
		
		// duration layout
		durationText = new TextView(context);
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// 86 is the 77 description box plus a 9 gap. The badge's bottom edge is therefore at 245 -
		// 86 = 159 from the top, just inside the 168-high thumbnail.
		lp.bottomMargin = DimensionUtils.scale(86);
		durationText.setBackgroundColor(0xff2b7aca);
		durationText.setGravity(Gravity.CENTER);
		int dp1 = DimensionUtils.scale(7);
		int dp2 = DimensionUtils.scale(5);
		durationText.setPadding(dp1, dp2, dp1, dp2);
		// Placeholder text until outside code sets the real duration through the public field.
		durationText.setText("00:00");
		durationText.setTextColor(0xffffffff);
		durationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scale(12));
		thumbContainer.addView(durationText, lp);
		
		// description
		descriptionEdit = new EditText(context);
		dp = DimensionUtils.scale(77);
		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		descriptionEdit.setBackgroundResource(ResHelper.getBitmapRes(context, "srec_profile_conf_bg_land"));
		descriptionEdit.setGravity(Gravity.LEFT | Gravity.TOP);
		// dp1, the scaled 7 from the badge padding, is reused here as an even inset.
		descriptionEdit.setPadding(dp1, dp1, dp1, dp1);
		descriptionEdit.setTextColor(0xff676662);
		descriptionEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scale(14));
		thumbContainer.addView(descriptionEdit, lp);
	}
	
	/**
	 * Layers three views in the progress container: a fill view, the centred upload label over the
	 * whole area, and a small size label pinned near the bottom.
	 */
	private void buildProgress(RelativeLayout shareProgress, Context context) {
		// progress
		progressView = new View(context);
		// The fill starts with zero width, so none of it shows until outside code changes
		// progressView's width.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		progressView.setBackgroundResource(ResHelper.getBitmapRes(context, "srec_main_share_progress"));
		shareProgress.addView(progressView, lp);
		
		// text
		uploadText = new TextView(context);
		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		uploadText.setGravity(Gravity.CENTER);
		uploadText.setText(ResHelper.getStringRes(context, "srec_upload_video"));
		uploadText.setTextColor(0xffffffff);
		uploadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scale(18));
		shareProgress.addView(uploadText, lp);
		
		sizeText = new TextView(context);
		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.bottomMargin = DimensionUtils.scale(2);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		sizeText.setGravity(Gravity.CENTER);
		// Placeholder text until outside code sets the real file size.
		sizeText.setText("1 KB");
		sizeText.setTextColor(0xffffffff);
		sizeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scale(10));
		shareProgress.addView(sizeText, lp);
	}
	
}
