/*
 * Shows a bottom popup with three cyclic wheels for year, month and day, seeded from the digits of
 * timeText, and reports the chosen date as a string. The constructor parses the text into
 * dateParts and an initial selectedDate, then builds the views, which dims the host window at
 * once, before show is called. Each time a wheel stops scrolling, the shared wheelListener
 * rebuilds the day range for the current year and month and rewrites selectedDate. The finish
 * button hands that string to the listener, and every dismissal puts the host window alpha back to
 * 1.
 */
package com.zalsavio.common.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsavio.common.R;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.common.view.wheelview.OnWheelScrollListener;
import com.zalsavio.common.view.wheelview.WheelView;
import com.zalsavio.common.view.wheelview.adapters.DateNumericAdapter;

import java.util.Calendar;

public class DatePickerPopup extends PopupWindow{
	/**
	 * Set through setOnDateSelectedListener; when null, finish just closes without reporting
	 * anything.
	 */
	public DatePickListener listener ;
	TextView closeButton, finishButton;
	private WheelView yearWheel, monthWheel, dayWheel;
	private Context context;
	private String timeText;
	/**
	 * Year, month and day parsed from timeText, with month and day 1-based; used only to pick the
	 * starting wheel items.
	 */
	private int[] dateParts;
	/**
	 * The value finish reports: first the DateUtil conversion of timeText, later the yyyy/MM/dd
	 * text built in wheelListener.
	 */
	String selectedDate;
	private LayoutInflater inflater;
	private View contentView;
	/**
	 * Offset between a year wheel index and the year it shows; set in initWheels before any scroll
	 * can read it.
	 */
	private int startYear;
	private int startMonth;


	/**
	 * context must be an Activity, because the dim and restore helpers cast it to reach the
	 * window; parsing runs first because initWheels reads dateParts.
	 */
	public DatePickerPopup(Context context,String timeText) {
		super();
		this.context=context;
		this.timeText=timeText;

		parseInitialDate();
		initViews();
	}

	// timeText is expected as yyyyMMddHHmmss
	private void parseInitialDate() {
		// Reads characters 0-3, 4-5 and 6-7; text shorter than 8 characters throws
		// StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		dateParts = new int[3];
		dateParts[0]=Integer.valueOf(timeText.substring(0, 4));
		dateParts[1]=Integer.valueOf(timeText.substring(4, 6));
		dateParts[2]=Integer.valueOf(timeText.substring(6, 8));

		// Lets finish report a value even if no wheel is ever scrolled, since wheelListener is the
		// only other place selectedDate is set.
		selectedDate=DateUtil.getTime(timeText, DateUtil.FORMATE6, DateUtil.FORMATE2);

	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// Runs after the window closes, so the host regains full opacity on every dismissal,
		// including those PopupWindow starts itself.
		restoreWindowAlpha();
		
	}

	protected void restoreWindowAlpha() {
		// Writes alpha 1.0 back through setAttributes; calling it more than once, as the buttons
		// plus dismiss do, gives the same result.
		WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
		params.alpha = 1.0f;
		((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		((Activity) context).getWindow().setAttributes(params);
	}
	

	protected void dimBackground() {
		WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
		// 0.4 leaves the whole host window 40 percent opaque while the popup is up.
		params.alpha = 0.4f;
		((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		((Activity) context).getWindow().setAttributes(params);
	}
	
	/**
	 * Dismisses only when the popup is on screen, so the buttons can call it unconditionally.
	 */
	public void dismissIfShowing(final Context context){
		if(isShowing()){
			dismiss();
		}
	}
	
	private void initViews() {
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.custom_popw_date_picker, null);
		closeButton = contentView.findViewById(R.id.close);
		finishButton = contentView.findViewById(R.id.finish);
		yearWheel = contentView.findViewById(R.id.year);
		monthWheel = contentView.findViewById(R.id.month);
		dayWheel = contentView.findViewById(R.id.day);
		// Must run before initWheels, whose later setBackgroundDrawable call replaces the
		// translucent background set here with white.
		setupPopupWindow(contentView);
		initWheels();
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restored here as well as in dismiss, so the window brightens even when the popup
				// was never shown.
				restoreWindowAlpha();
				dismissIfShowing(context);
			}
		});
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restoreWindowAlpha();
				// The listener runs before the popup closes and gets whatever selectedDate the
				// last finished scroll left.
				if (listener != null) {
					listener.onDateSelected(selectedDate);
				}
				dismissIfShowing(context);
			}
		});

	}

	private void initWheels() {
		// the year wheel starts at year 1, so item index + 1 is the year
		Calendar cal = Calendar.getInstance();
		// Calendar months are 0-based, so this gives startYear 1 and startMonth 3, and the first
		// day wheel has getDaysInMonth(1, 3) = 31 entries.
		cal.set(1, 2, 5);
		startYear = cal.get(Calendar.YEAR);
		startMonth = cal.get(Calendar.MONTH) + 1;
		// With startYear 1 this covers years 1 to 4001, so a year such as 2024 sits at index 2023.
		DateNumericAdapter yearAdapter = new DateNumericAdapter(context, startYear, startYear + 4000);
		yearAdapter.setLabel("年");
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCyclic(true);
		yearWheel.addScrollingListener(wheelListener);
		// month
		DateNumericAdapter monthAdapter = new DateNumericAdapter(context, 1, 12, "%02d");
		monthAdapter.setLabel("月");
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCyclic(true);
		monthWheel.addScrollingListener(wheelListener);
		// day
		DateNumericAdapter dayAdapter = new DateNumericAdapter(context, 1, getDaysInMonth(startYear, startMonth), "%02d");
		dayAdapter.setLabel("日");
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCyclic(true);
		dayWheel.addScrollingListener(wheelListener);
		// Each wheel index is its value minus 1, so 2024-03-15 selects items 2023, 2 and 14; until
		// a scroll finishes, the day wheel keeps its 31 entries whatever the parsed month.
		yearWheel.setCurrentItem(dateParts[0]-1);
		monthWheel.setCurrentItem(dateParts[1]-1);
		dayWheel.setCurrentItem(dateParts[2]-1);

		yearWheel.setVisibleItems(7);
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);

		// Repeats settings from setupPopupWindow; the white background set here is the one that
		// stays in effect.
		setContentView(contentView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setFocusable(true);
	}

	/**
	 * Only the adapter is swapped; the day wheel keeps its index, cut to the month's last day.
	 */
	private void updateDayWheel(int year, int month) {
		// Called with the year and month from wheelListener, so 2023 and 2 give a 1 to 28 range.
		DateNumericAdapter dayAdapter = new DateNumericAdapter(context, 1, getDaysInMonth(year, month), "%02d");
		dayAdapter.setLabel("日");
		dayWheel.setViewAdapter(dayAdapter);
	}

	private int getDaysInMonth(int year, int month) {
		// Gregorian rule: 2024 and 2000 are leap years, while 1900 and 2023 are not.
		boolean isLeapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
		int days;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 2:
			days = isLeapYear ? 29 : 28;
			break;
		// Covers 4, 6, 9 and 11, and also any value outside 1 to 12.
		default:
			days = 30;
			break;
		}
		return days;
	}

	public void setOnDateSelectedListener(DatePickListener listener) {
		this.listener = listener;
	}

	private void setupPopupWindow(View contentView) {
		dimBackground();
		setContentView(contentView);
		setClippingEnabled(false);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.popupAnimation);
		// Later replaced by the white background set in initWheels.
		setBackgroundDrawable(new ColorDrawable(0x88000000));
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Marks each touch that reaches the root view as handled.
				return true;
			}
		});
	}

	OnWheelScrollListener wheelListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// Index plus offset: year index 2023 with startYear 1 gives 2024, and month indices
			// 0-11 become 1-12.
			int year = yearWheel.getCurrentItem() + startYear;
			int month = monthWheel.getCurrentItem() + 1;
			updateDayWheel(year, month);
			// Pads month and day to two digits but not the year, so indices 2023, 1 and 8 give
			// "2024/02/09"; the day index is read after updateDayWheel has swapped the adapter.
			selectedDate = (yearWheel.getCurrentItem() + startYear) + "/"
					+ (monthWheel.getCurrentItem() + 1 < 10 ? "0" + (monthWheel.getCurrentItem() + 1) : (monthWheel.getCurrentItem() + 1)) + "/"
					+ (dayWheel.getCurrentItem() + 1 < 10 ? "0" + (dayWheel.getCurrentItem() + 1) : (dayWheel.getCurrentItem() + 1));

		}

		@Override
		public void onScrollingStarted(WheelView wheel) {
		}
	};

	/**
	 * Callback for the finish button, receiving selectedDate.
	 */
	public interface DatePickListener {
		void onDateSelected(String dateStr);
	}

}
