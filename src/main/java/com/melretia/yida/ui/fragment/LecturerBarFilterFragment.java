/*
 * Fragment that offers lecturer filters. It has five grid lists of choices built from string
 * arrays, a fixed yes/no pair, and a city list that is either cached in shared preferences or
 * fetched from the server. It also has a min/max price pair and reset and confirm buttons. Each
 * list has a title that shows the chosen item, and its data, adapter, title and full height sit in
 * parallel lists in the order setData runs. After first layout each list collapses to one row and
 * expands or collapses in 30-pixel steps driven by mHandler. Confirm turns the inputs into a
 * LecturerFilterBean, posts it on EventBus and asks LecturerBarActivity to switch content.
 */
package com.melretia.yida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.FilterAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.FilterBean;
import com.melretia.yida.bean.LecturerFilterBean;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.activity.home.LecturerBarActivity;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.ViewAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LecturerBarFilterFragment extends BaseFragment {

	@BindView(R.id.edt_min_price)
	EditText mEdtMinPrice;
	@BindView(R.id.edt_max_price)
	EditText mEdtMaxPrice;
	@BindView(R.id.llt_content)
	LinearLayout mLltContent;
	@BindViews({R.id.terRecyclerView, R.id.tradeRecyclerView, R.id.typeRecyclerView, R.id.isRecyclerView, R.id.uporRecyclerView})
	List<RecyclerView> mRecyclerViews;
	@BindViews({R.id.txt_lecturer_territory, R.id.txt_lecturer_trade, R.id.txt_type_type, R.id.txt_lecturer_is_certificate, R.id.txt_lecturer_upor})
	List<TextView> mTextViews;

	/**
	 * setResetting pairs index i of this list with index i of mAdapters and mTitles.
	 */
	private List<List<FilterBean>> mDatas = new ArrayList<>();
	private List<FilterBean> mTerDatas;
	private List<FilterBean> mTradeDatas;
	private List<FilterBean> mTypeDatas;
	private List<FilterBean> mIsDatas;
	private List<FilterBean> mAddressDatas;
	private List<TextView> mTitles = new ArrayList<>();
	private List<FilterAdapter> mAdapters = new ArrayList<>();
	/**
	 * 各列表完全展开时的高度
	 */
	private List<Integer> mHeights = new ArrayList<>();
	/**
	 * Height of the list currently animating, advanced on each handler step; mToHeight is the
	 * height at which stepping stops.
	 */
	private int mCurHeight = 0;
	private int mToHeight = 0;
	/**
	 * The list that the running animation resizes, set by setExpandRecyclerView before the first
	 * message; because this and the two heights are shared, starting a new animation redirects any
	 * steps still queued.
	 */
	private RecyclerView mRecyclerView;
	/**
	 * Each message moves mRecyclerView 30 pixels toward mToHeight and sends itself again until the
	 * target is reached or passed. Example: from 50 toward 140 the height goes 80, 110, 140 and
	 * stops, while toward 130 it ends at 140.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 10001) {//向下展开
				if (mCurHeight < mToHeight) {
					ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
					mCurHeight = mCurHeight + 30;
					layoutParams.height = mCurHeight;
					mRecyclerView.setLayoutParams(layoutParams);
					mHandler.sendEmptyMessage(10001);
				}
			} else if (msg.what == 10002) {//向上收缩
				if (mCurHeight > mToHeight) {
					ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
					mCurHeight = mCurHeight - 30;
					layoutParams.height = mCurHeight;
					mRecyclerView.setLayoutParams(layoutParams);
					mHandler.sendEmptyMessage(10002);
				}
			}
		}
	};


	@Override
	public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_lecturerbar_filter, null);
	}

	@Override
	public void onCreateFragment(@Nullable Bundle savedInstanceState) {
		// The progress dialog shown here is dismissed on the cached-cities path in initData, or
		// when the city request completes or fails.
		ProgressUtils.show(getActivity());
		initData();
	}

	/**
	 * The lists are built in index order 0 to 4 so each setData call pairs with the recycler view
	 * and title at the same index; the city list at index 4 may arrive only after a network
	 * response.
	 */
	private void initData() {
		mTerDatas = new ArrayList<>();
		String[] ters = getResources().getStringArray(R.array.filter_organize_territory);
		FilterBean bean = null;
		for (int i = 0; i < ters.length; i++) {
			bean = new FilterBean();
			// Item type 2 marks an unselected item; setSelectedState switches the clicked one to
			// 1.
			bean.setItemType(2);
			bean.setTag(ters[i]);
			mTerDatas.add(bean);
		}
		mDatas.add(mTerDatas);
		setData(mTerDatas, mRecyclerViews.get(0), mTextViews.get(0));

		mTradeDatas = new ArrayList<>();
		String[] trades = getResources().getStringArray(R.array.filter_course_trade);
		for (int i = 0; i < trades.length; i++) {
			bean = new FilterBean();
			bean.setItemType(2);
			bean.setTag(trades[i]);
			mTradeDatas.add(bean);
		}
		mDatas.add(mTradeDatas);
		setData(mTradeDatas, mRecyclerViews.get(1), mTextViews.get(1));

		mTypeDatas = new ArrayList<>();
		String[] types = getResources().getStringArray(R.array.filter_type);
		for (int i = 0; i < types.length; i++) {
			bean = new FilterBean();
			bean.setItemType(2);
			bean.setTag(types[i]);
			mTypeDatas.add(bean);
		}
		mDatas.add(mTypeDatas);
		setData(mTypeDatas, mRecyclerViews.get(2), mTextViews.get(2));


		mIsDatas = new ArrayList<>();
		FilterBean bean1 = null;
		FilterBean bean2 = null;
		bean1 = new FilterBean();
		bean1.setItemType(2);
		bean1.setTag("是");
		bean2 = new FilterBean();
		bean2.setItemType(2);
		bean2.setTag("否");
		mIsDatas.add(bean1);
		mIsDatas.add(bean2);
		mDatas.add(mIsDatas);
		setData(mIsDatas, mRecyclerViews.get(3), mTextViews.get(3));

		mAddressDatas = new ArrayList<>();
		// A non-empty cached string skips the network request; getCity stores the names each
		// followed by File.pathSeparator.
		String citylist = (String) SPUtils.getSP(mContext, "key_citys", "");
		if (!TextUtils.isEmpty(citylist)) {
			//展示
			setAddsData(citylist);
			ProgressUtils.dismiss();
			mLltContent.setVisibility(View.VISIBLE);
		} else {
			getCity();
		}

	}

	private void setAddsData(String citylist) {
		// split drops trailing empty strings, so the separator after the last name adds no blank
		// entry; with a colon separator, "A:B:" gives [A, B].
		String[] citys = citylist.isEmpty() ? new String[0] : citylist.split(File.pathSeparator);
		FilterBean bean = null;
		// 第一项为“全部”，其后依次为各城市
		for (int i = 0; i <= citys.length; i++) {
			// The loop runs citys.length + 1 times and position i > 0 takes city i - 1, so two
			// cities give the all entry followed by both cities.
			bean = new FilterBean();
			bean.setItemType(2);
			if (i == 0) {
				bean.setTag("全部");
			} else {
				bean.setTag(citys[i - 1]);
			}
			mAddressDatas.add(bean);
		}
		mDatas.add(mAddressDatas);
		setData(mAddressDatas, mRecyclerViews.get(4), mTextViews.get(4));
	}

	/**
	 * 设置数据源
	 *
	 * @param datas
	 * @param recyclerView
	 * @param title
	 */
	private void setData(final List<FilterBean> datas, final RecyclerView recyclerView, final TextView title) {
		// A null or empty list gets no adapter, title entry or height measurement.
		if (datas != null && datas.size() > 0) {
			// With three columns, a collapsed list shows the first row of up to three items.
			recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
			final FilterAdapter adapter = new FilterAdapter(datas);
			mAdapters.add(adapter);
			recyclerView.setAdapter(adapter);
			//设置点击item事件
			adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
					//i:点击的item的position
					TextView viewAt = (TextView) view;
					String tag = viewAt.getText().toString();
					title.setText(tag);
					setSelectedState(datas, i, adapter);
				}
			});

			mTitles.add(title);
			// An empty title means nothing is chosen in this list; confirm reads the titles to
			// build the filter.
			title.setText("");

			//设置高度
			initRecyclerViewHeight(recyclerView);
		}
	}

	/**
	 * Waits for the first layout pass, records the full measured height as the expand target, then
	 * collapses the list to its first child's height plus 10. The listener removes itself, so this
	 * runs once per list. Heights are appended in the order the callbacks fire, and onClick reads
	 * them by index.
	 */
	private void initRecyclerViewHeight(final RecyclerView recyclerView) {
		/**
		 * 绘制布局结束的回调，来获取布局真正的高度
		 */
		ViewTreeObserver vto = recyclerView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				mHeights.add(recyclerView.getMeasuredHeight());
				ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
				View view = recyclerView.getChildAt(0);
				// If no child has been laid out, the list keeps its full height and
				// setExpandRecyclerView ignores it.
				if (view != null) {
					int measuredHeight = recyclerView.getChildAt(0)
							.getMeasuredHeight();
					layoutParams.height = measuredHeight + 10;
					recyclerView.setLayoutParams(layoutParams);
				}
			}
		});
	}

	/**
	 * 设置点击item后的选中状态
	 *
	 * @param datas
	 * @param position
	 */
	private void setSelectedState(List<FilterBean> datas, int position, FilterAdapter adpater) {
		for (FilterBean bean : datas) {
			bean.setItemType(2);
		}
		// Position -1 leaves every item unselected, which is how setResetting clears a list.
		if (position != -1) {
			datas.get(position).setItemType(1);
		}

		// Passes the same list back so the adapter redraws the changed item types.
		adpater.setNewData(datas);
	}


	@OnClick({R.id.img_arrow_territory, R.id.img_arrow_trade, R.id.img_arrow_upor, R.id.txt_reset, R.id.txt_confirm})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_arrow_territory:
				// A list's full height exists only after its layout callback has added it to
				// mHeights, so a click before that does nothing.
				if (mHeights != null && mHeights.size() >= 1) {
					setExpandRecyclerView(mRecyclerViews.get(0), mHeights.get(0), R.id.img_arrow_territory);
				}
				break;

			case R.id.img_arrow_trade:
				if (mHeights != null && mHeights.size() >= 2) {
					setExpandRecyclerView(mRecyclerViews.get(1), mHeights.get(1), R.id.img_arrow_trade);
				}
				break;

			case R.id.img_arrow_upor:
				if (mHeights != null && mHeights.size() >= 5) {
					setExpandRecyclerView(mRecyclerViews.get(4), mHeights.get(4), R.id.img_arrow_upor);
				}
				break;

			case R.id.txt_reset:
				setResetting();
				break;

			case R.id.txt_confirm:
				confirm();
				break;

			default:
				break;
		}
	}

	/**
	 * A list taller than one row plus 10 pixels counts as open and shrinks to that height;
	 * otherwise it grows to the stored full height. Example: with rows 40 high, a current height
	 * of 50 expands and a current height of 200 collapses toward 50.
	 */
	private void setExpandRecyclerView(RecyclerView recyclerView, int height, int arrowId) {
		if (recyclerView != null && recyclerView.getChildAt(0) != null) {
			ImageView arrowImg = (ImageView) findViewById(arrowId);
			int height2 = recyclerView.getChildAt(0)
					.getMeasuredHeight();
			int curHeight = recyclerView.getHeight();
			mRecyclerView = recyclerView;
			//发送消息进行渐变展开或者关闭
			if (curHeight > height2 + 10) {
				//收缩
				mCurHeight = curHeight;
				mToHeight = height2 + 10;
				mHandler.sendEmptyMessage(10002);
				ViewAnimationUtils.rotate(arrowImg, 180, 360, 300);
			} else {
				//展开
				mCurHeight = curHeight;
				mToHeight = height;
				mHandler.sendEmptyMessage(10001);
				ViewAnimationUtils.rotate(arrowImg, 0, 180, 300);
			}
		}
	}

	/**
	 * 重置
	 */
	private void setResetting() {
		//处理各个 holder
		for (int i = 0; i < mAdapters.size(); i++) {
			//处理各个 集合源
			setSelectedState(mDatas.get(i), -1, mAdapters.get(i));
			//处理各个 title
			mTitles.get(i).setText("");
		}
		//处理 edt
		mEdtMinPrice.setText("");
		// With both prices empty, confirm skips the price range.
		mEdtMaxPrice.setText("");
	}

	/**
	 * 确认
	 */
	private void confirm() {
		// Null bean fields are filters that are not applied: the all options for scope and place,
		// the all-industries option, an unrecognised type, and prices when both boxes are empty.
		LecturerFilterBean bean = new LecturerFilterBean();
		String minStr = mEdtMinPrice.getText().toString().trim();
		String maxStr = mEdtMaxPrice.getText().toString().trim();
		// Prices are optional only as a pair. If both are empty the range is skipped, and if only
		// one is empty a toast is shown and confirm stops. Example: min 100 with max 50 fails mina
		// < maxb, while min 50 with max 100 stores the trimmed text as entered.
		if (!TextUtils.isEmpty(minStr) || !TextUtils.isEmpty(maxStr)) {
			if (TextUtils.isEmpty(minStr)) {
				ToastUtils.show(UiUtils.getContext(), "请输入最小价格");
				return;
			}
			if (TextUtils.isEmpty(maxStr)) {
				ToastUtils.show(UiUtils.getContext(), "请输入最大价格");
				return;
			}
			double mina;
			double maxb;
			try {
				mina = Double.valueOf(minStr);
				maxb = Double.valueOf(maxStr);
			} catch (NumberFormatException e) {
				ToastUtils.show(UiUtils.getContext(), "请输入正确的价格区间");
				return;
			}
			if (mina < maxb) {
				String amounta = mEdtMinPrice.getText().toString().trim();
				String amountb = mEdtMaxPrice.getText().toString().trim();
				bean.amounta = amounta;
				bean.amountb = amountb;
			} else {
				ToastUtils.show(UiUtils.getContext(), "请输入正确的价格区间");
				return;
			}
		}
		if (!(bean.amounta == null && bean.amounta == null || bean.amounta != null && bean.amountb != null)) {
			return;
		}

		String scope = mTextViews.get(0).getText().toString();
		String industry = mTextViews.get(1).getText().toString();
		String type = mTextViews.get(2).getText().toString();
		// Only the two known type labels map to the codes 1 and 2; any other title, including an
		// empty one, becomes null.
		if ("个人讲师".equals(type)) {
			type = "1";
		} else if ("机构讲师".equals(type)) {
			type = "2";
		} else {
			type = null;
		}
		String auth = mTextViews.get(3).getText().toString();
		// "是" is sent as "1" and "否" as "2"; an empty title (nothing chosen) sends no auth.
		if (auth.equals("是")) {
			auth = "1";
		} else if (auth.equals("否")) {
			auth = "2";
		}

		String place = mTextViews.get(4).getText().toString();

		if (scope.equals("全部")) {
			bean.scope = null;
		} else {
			bean.scope = scope;
		}
		if (industry.equals("所有行业")) {
			bean.industry = null;
		} else {
			bean.industry = industry;
		}
		bean.type = type;
		bean.auth = auth;
		if (place.equals("全部")) {
			bean.place = null;
		} else {
			bean.place = place;
		}
		// Subscribers receive a Message whose what is 10020 and whose obj is the filled bean.
		Message msg = new Message();
		msg.what = 10020;
		msg.obj = bean;
		EventBus.getDefault().post(msg);
		LogUtils.e("传的数据"+bean.toString());
		((LecturerBarActivity) getActivity()).setContentFragment();
	}

	/**
	 * Fetches the city list. On a 200 response with status 0 it joins the names with
	 * File.pathSeparator, builds the last list from that string, caches it under key_citys and
	 * shows the content. Any other outcome only shows an error toast. The progress dialog is
	 * dismissed on every path.
	 */
	private void getCity() {
		HttpClient.getIns().createService(PublicService.class).getCityList().enqueue(new Callback<BaseBean<List<String>>>() {
			@Override
			public void onResponse(Call<BaseBean<List<String>>> call, Response<BaseBean<List<String>>> response) {
				if (response.code() == 200) {
					if (response.body().status == 0) {
						List<String> mCity = new ArrayList<>();
						// Null data is treated as an empty list, which still gives a city list
						// holding only the all entry. Because an empty string is cached, the next
						// start fetches again.
						List<String> citys = response.body().getData() != null ? response.body().getData() : new ArrayList<String>();
						if (citys != null && citys.size() > 0) {
							mCity.add("全部");
							mCity.addAll(citys);
						}
						StringBuilder sb = new StringBuilder(citys.size());
						for (String c : citys) {
							sb.append(c.concat(File.pathSeparator));
						}
						setAddsData(sb.toString());
						SPUtils.setSP(mContext, "key_citys", sb.toString());
						mLltContent.setVisibility(View.VISIBLE);
					} else {
						ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
					}
				} else {
					ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
				}
				ProgressUtils.dismiss();

			}

			@Override
			public void onFailure(Call<BaseBean<List<String>>> call, Throwable t) {
				ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
				ProgressUtils.dismiss();
			}
		});
	}

}
