/*
 * Loads ads for one slot by walking its configured groups in order, starting all bidding items at
 * once with one shared timeout and loading non-bidding items one group at a time, each group
 * getting its own timeout before the next group starts. Each loader reports back through a
 * LoaderListener, which passes load events to the current LoadHandler. That handler tracks
 * in-flight items, bid states and loaded loaders under the outer object's lock, and calls
 * notifySuccess or notifyError once both the bids and the groups have settled. Optional per-group
 * load ratios are stored in RatioPrefs, lowered after repeated group timeouts and reset when a
 * group succeeds. Showing picks a loaded ad, and ad events go to showListener only while it is
 * set.
 */
package ad.serial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.result.CallbackRunner;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.bid.AdInfo;
import adinfo.AdInfo2;
import ad.sdk.AdLoadContext;
import adcore.AdLogger;
import ad.core.BidInfo;
import ad.report.DravoVex;
import ad.report.AdReporter;
import ad.request.AdRequestConfig.AdRequestInfo;
import ad.serial.ActivityRef.AdItemConfig;
import ad.serial.ActivityRef.GroupConfig;
import ads.tracking.AdLoader;
import app.subscribe.ui.Logger2;

public final class SerialAdLoader extends AbstractAdLoader {
   /**
    * The message obj is always the posting LoadHandler, so removeMessages(what, this) cancels only
    * that handler's messages.
    */
   private static final int MSG_CONTINUE_LOAD = 100;
   private static final int MSG_BIDDING_LOAD_TIMEOUT = 101;

   /**
    * Set in show and cleared by release and by a failed show; every reporting callback does
    * nothing while it is null.
    */
   public AdLogger showListener;
   public final ActivityRef	config;
   public final List<AdLoader>	loaders;

   /**
    * Holds every loader created by the constructor, bidding or not; items whose createLoader
    * returned null have no entry, so lookups here can return null.
    */
   public final Map<AdRequestInfo, AdLoader>	loaderMap;
   /**
    * Null when autoRatio is off; the handler and resetGroupRatio test for null before using it.
    */
   public final Map<GroupConfig, AdEventListener> groupRatios;

   public final boolean						hasBidding;
   public final List<AdLoader>				bidLoaders;
   public final List<AdItemConfig>		bidItems;
   public final Random				random	= new Random();
   /**
    * Bound to the main looper, so group timeouts and bid timeouts run on the main thread.
    */
   public final Handler				handler	= new Handler(Looper.getMainLooper()) {

      @Override
      public final void handleMessage(@NonNull Message msg) {
         switch(msg.what) {
            case MSG_CONTINUE_LOAD: {
               final LoadHandler loadHandler = (LoadHandler)msg.obj;
               if (loadHandler == null) {
                  Logger2.info("MSG_CONTINUE_LOAD: give up load without LoadHandler");
                  return;
               }

               // A group's continue message is cancelled when one of its items loads, so reaching
               // here counts as a group failure; onBidLoss also posts it at once when every item
               // of a group has failed, and that counts too. Example: at ratio 10 the tenth count
               // lowers it to 9 and resets failCount to 0; at ratio 8 the count still resets but
               // the ratio stays at 8.
               final GroupConfig group = loadHandler.currentGroup;
               if (group != null && groupRatios != null) {
                  final AdEventListener groupRatio = groupRatios.get(group);
                  synchronized (groupRatio) {
                     // 每累计10次继续加载，若比例大于8则降低该组的加载比例
                     boolean lowered = false;
                     if (++groupRatio.failCount >= 10) {
                        if (groupRatio.ratio > 8) {
                           groupRatio.ratio = groupRatio.ratio - 1;
                           lowered = true;
                        }
                        groupRatio.failCount = 0;
                     }

                     if (lowered) {
                        RatioPrefs.editor.putInt(groupRatio.failCountKey, groupRatio.failCount)
                              .putInt(groupRatio.ratioKey, groupRatio.ratio).apply();
                     } else {
                        RatioPrefs.editor.putInt(groupRatio.failCountKey, groupRatio.failCount).apply();
                     }
                  }
               }
               // The next group is tried whether or not the ratio changed.
               loadHandler.loadNextGroup();
               break;
            }

            case MSG_BIDDING_LOAD_TIMEOUT: {
               final LoadHandler handler = (LoadHandler)msg.obj;
               if (handler == null) {
                  Logger2.info("MSG_BIDDING_LOAD_TIMEOUT: give up load without LoadHandler");
                  return;
               }

               // On timeout all bids are treated as failed; checkBiddingDone then skips its
               // per-item scan and ends in success if a non-bidding ad already loaded, or in an
               // error if all groups are done.
               handler.allFailed = true;
               handler.checkBiddingDone();
               break;
            }
         }

      }
   };

   /**
    * Builds the loaders once per config; they are reused by every LoadHandler this object creates.
    */
   public SerialAdLoader(ActivityRef config, AdRequest request) {
      this.config = config;

      // 初始化不同的广告组合
      final Map<AdRequestInfo, AdLoader> m1 = new HashMap();
      final List<AdLoader> L1 = new ArrayList<>();
      final List<AdLoader> L2 = new ArrayList<>();
      final List<AdItemConfig> L3 = new ArrayList<>();
      final Map<GroupConfig, AdEventListener> m2 = new HashMap();

      boolean hasGroupRatio = false;
      int index = 0;
      for(GroupConfig group: config.groups) {
         for(AdItemConfig adItemConfig: group.items) {
            // Items whose loader cannot be created are dropped: they get no callback, no map entry
            // and no place in any list.
            final AdLoader loader = request.createLoader(adItemConfig.info);
            if(loader == null) continue;

            if(adItemConfig.info.bidding) {
               //缓存至竞价AdLoader列表
               L2.add(loader);
               //缓存至竞价AdConfig列表
               L3.add(adItemConfig);
            } else {
               //缓存至非竞价AdLoader列表
               L1.add(loader);
            }

            //重点：绑定回调到每一个AdLoader
            loader.setCallback(new LoaderListener(adItemConfig, loader));
            //缓存到Map，用于输出bidInfo、destroy非获得Bid并且中成功的对象使用
            m1.put(adItemConfig.info, loader);
         }

         // Each group gets a listener only with autoRatio on; index matches the group's position
         // in config.groups, which resetGroupRatio relies on when it looks up neighbours with
         // get(index ± 1).
         if(this.config.autoRatio) {
            final boolean isLast = index == config.groups.size() - 1;
            final String L4_name = String.valueOf(Objects.hash(this.config.sid, String.valueOf(group.hashCode())));
            m2.put(group, new AdEventListener(L4_name, index, isLast));
            index++;
            hasGroupRatio = true;
         }
      }

      // Exposed as unmodifiable views, so the lists stay fixed after construction.
      loaderMap = Collections.unmodifiableMap(m1);
      loaders = Collections.unmodifiableList(L1);
      bidLoaders = Collections.unmodifiableList(L2);
      bidItems = Collections.unmodifiableList(L3);
      hasBidding = !bidLoaders.isEmpty();
      groupRatios = m2.isEmpty()? null : Collections.unmodifiableMap(m2);
      // 开启了自动Ratio配置，加入到SkuCallback中统一管理
      if(hasGroupRatio) {
         // Every autoRatio loader joins the shared SkuCallback.loaders list under that list's
         // lock.
         Logger2.info("The sid(%s) enable group autoRatio load.", config.sid);
         final ArrayList ratioLoaders = SkuCallback.loaders;
         synchronized (ratioLoaders) {
            ratioLoaders.add(this);
         }

         final Handler clearHandler = SkuCallback.handler;
         synchronized (clearHandler) {
            // Only the first autoRatio loader schedules the delayed message; the flag is read and
            // set under the handler's lock, so later loaders skip this block.
            if (!SkuCallback.scheduled) {
               // 今天已清理过则等到次日零点附近再清理，否则立即清理
               final Calendar next = Calendar.getInstance();
               // Hour and minute are zeroed but seconds and milliseconds are kept, so the target
               // is today at 00:00:ss. If the stored clear time falls on today, the target moves
               // to tomorrow; otherwise the delay is negative and is clamped to 0. Example: at
               // 15:30:20, already cleared today, the delay is 8h30m (30,600,000 ms). With no
               // stored time, the default 0 falls in another year, so the message is sent at once.
               final long now = next.getTimeInMillis();
               next.set(Calendar.HOUR_OF_DAY, 0);
               next.set(Calendar.MINUTE, 0);
               final Calendar last = Calendar.getInstance();
               final int today = last.get(Calendar.DAY_OF_YEAR);
               final int year = last.get(Calendar.YEAR);
               final SharedPreferences prefs = RatioPrefs.prefs;
               last.setTimeInMillis(prefs.getLong("key_l_clr_t", 0L));
               final int lastDay = last.get(Calendar.DAY_OF_YEAR);
               if (year == last.get(Calendar.YEAR) && today == lastDay) {
                  next.add(Calendar.DAY_OF_YEAR, 1);
               }
               final long delay = next.getTimeInMillis() - now;
               clearHandler.sendEmptyMessageDelayed(101, delay >= 0L ? delay : 0L);
               SkuCallback.scheduled = true;
            }
         }
      }
   }

	/**
	 * Destroys every loaded bidding loader whose unit id differs from exceptUuid; a null
	 * exceptUuid matches no unit id, so all loaded bidders are destroyed.
	 */
	@Override
	public final void destroyBidsExcept(String exceptUuid) {
		for (AdItemConfig itemConfig : this.bidItems) {
			if (itemConfig.info.unitId.equals(exceptUuid)) {
				continue;
			}

			AdLoader loader = loaderMap.get(itemConfig.info);
			if (loader != null && loader.isLoaded()) {
				Logger2.info("destroy bid : %s ", itemConfig.info.unitId);
				loader.destroy();
			}
		}
	}

	/**
	 * Each load gets a fresh handler; callbacks reach it through loadTask, so a replaced handler
	 * stops reacting via isActive.
	 */
	@Override
	public final AbstractAdLoader.LoadTask newLoadHandler() {
		return new LoadHandler();
	}

   /**
    * Walks groups in config order and includes every loaded loader, bidding or not; prepareBid
    * runs before getPrice so the price read is the one after preparation.
    */
   @Override
   public final synchronized ArrayList<BidInfo> collectBidInfos() {
      final ArrayList<BidInfo> items = new ArrayList<>();
      for(GroupConfig group: config.groups) {
         for(ActivityRef.AdItemConfig item: group.items) {
            if(item == null) {
               continue;
            }

            final AdLoader loader = this.loaderMap.get(item.info);
            if(loader == null || !loader.isLoaded()) continue;

            //竞价类型获取BidInfo信息回传参与竞价
            AdInfo2 adType = loader.getAdType();
            String uuid    = loader.getInfo().unitId;
            loader.prepareBid();
            double bidPrice = loader.getPrice();
            items.add(new BidInfo(adType, uuid, bidPrice));
         }
      }

      return items;
   }

   /**
    * True as soon as any configured item has a loaded loader; items with no loader are skipped.
    */
   @Override
   public final synchronized boolean isReady() {
		for(GroupConfig group: config.groups) {
			for(ActivityRef.AdItemConfig item: group.items) {
				if(this.loaderMap.get(item.info)==null) continue;
				if(this.loaderMap.get(item.info).isLoaded()) return true;
			}
		}
		return false;
   }

   /**
    * Clears showListener after the base release, so later ad callbacks stop reporting.
    */
   @Override
   public final void release() {
		super.release();
		showListener = null;
   }

   /**
    * One per loader, made in the constructor; load events go to the current LoadHandler, and
    * show-time events are reported only while showListener is set.
    */
   public final class LoaderListener implements AdCallback {
      public final ActivityRef.AdItemConfig adItem;
      public final AdLoader  loader;

      public LoaderListener(ActivityRef.AdItemConfig adItem, AdLoader loader) {
         this.adItem = adItem;
         this.loader = loader;
      }

      /**
       * fromCache is false here, so a fresh non-bidding load also saves its layer in onItemLoaded.
       */
      @Override
      public final void onAdReady() {
         final LoadHandler handler = (LoadHandler) SerialAdLoader.this.loadTask;
         if(handler != null) {
            handler.onItemLoaded(this.adItem, false);
         }
      }

      /**
       * Does not change load state; within this class the LoadHandler learns of failed loads only
       * through onBidLoss or a timeout.
       */
      @Override
      public final void onAdFailed(int errCode, HashMap params, String msg) {
         if(showListener != null) {
            ActivityRef.AdItemConfig adConfig = this.adItem;

            // params is checked for null here before it is tagged with the ssp value.
            if(params != null) {
               params.put("type", adConfig.info.ssp);
            }

            AdReporter.showReporter.reportShowFailed(showListener, config.sid, adConfig.info.platform.name, adConfig.info.unitId, params);
         }
      }

      @Override
      public final void onAdResult(int errCode, Map params, boolean isSkipped) {
         if(showListener != null) {
            final ActivityRef.AdItemConfig itemConfig = this.adItem;
            params.put("type", itemConfig.info.ssp);
            AdReporter.showReporter.reportResult(showListener, config.sid, isSkipped,
					itemConfig.info.platform.name, errCode, itemConfig.info.unitId, params);
         }
      }

      @Override
      public final void onAdClick(Map<String, String> params) {
         if(showListener != null) {
            final ActivityRef.AdItemConfig itemConfig = this.adItem;
            params.put("type", itemConfig.info.ssp);
            AdReporter.showReporter.reportClick(showListener, config.sid,
					itemConfig.info.platform.name,
					itemConfig.info.unitId, params);
         }
      }

      @Override
      public final void onAdExpose(Map<String, String> params) {
         if(showListener != null) {
            final ActivityRef.AdItemConfig itemConfig = this.adItem;
            params.put("type", itemConfig.info.ssp);
            AdReporter.showReporter.reportExpose(showListener, config.sid,
					itemConfig.info.platform.name,
					itemConfig.info.unitId, params);
         }
      }

      @Override
      public final void onAdClosed() {
         if(showListener != null) {
            showListener.logWarn(config.sid);
         }
      }

      /**
       * The unit-level policy, found by unit id and ad type, is told of the win before the event
       * is reported.
       */
      @Override
      public final void onAdBidSuccess(AdInfo adInfo, HashMap params) {
         if(showListener != null) {
            DravoVex policy = AdReporter.policies.findByUnit(this.adItem.info.unitId, this.loader.getAdType());
            if(policy != null) {
               policy.onBidSuccess(adInfo);
            }

            final ActivityRef.AdItemConfig adItem = this.adItem;
            if(params != null) {
               params.put("type", adItem.info.ssp);
            }
            AdReporter.showReporter.reportBidSuccess(showListener, config.sid,
            		adItem.info.platform.name,
					adItem.info.unitId, adInfo, params);
         }
      }

      /**
       * Mirrors onAdBidSuccess for a lost bid: the policy is told first, then the event is
       * reported.
       */
      @Override
      public final void onAdBidFail(AdInfo adInfo, Map<String, String> params) {
         if(showListener != null) {
            DravoVex policy = AdReporter.policies.findByUnit(this.adItem.info.unitId, this.loader.getAdType());
            if(policy != null) {
               policy.onBidFail(adInfo);
            }

            final ActivityRef.AdItemConfig adItem = this.adItem;
            params.put("type", adItem.info.ssp);
            AdReporter.showReporter.reportBidFail(showListener, config.sid,
					adItem.info.platform.name,
					adItem.info.unitId, adInfo, params);
         }
      }

      @Override
      public final void onAdReport(Map<String, String> params) {
         if(showListener != null) {
            final ActivityRef.AdItemConfig itemConfig = this.adItem;
            params.put("type", itemConfig.info.ssp);
            AdReporter.showReporter.reportEvent(showListener, config.sid,
            		itemConfig.info.platform.name,
					itemConfig.info.unitId, params);
         }
      }

      /**
       * Acts as the per-item failure signal while loading, handled under the outer lock and
       * ignored once the handler is inactive.
       */
      @Override
      public final void onBidLoss(int price, String message) {
         final LoadHandler handler = (LoadHandler) SerialAdLoader.this.loadTask;
         if(handler != null) {
            Object result = handler.outer();
				synchronized (result) {
					if (handler.isActive()) {
						// A bidding item counts only if start() tracked it in itemStates; it is
						// marked -1 and the bid outcome is re-evaluated.
						if (adItem.info.bidding) {
							if (handler.itemStates.containsKey(adItem)) {
								handler.itemStates.put(adItem, -1);
								handler.checkBiddingDone();
							}
						} else {
							// A non-bidding item counts only while still in flight, so a repeated
							// or late signal is ignored. When all groups have started, this ends
							// in success if a bid loaded and in an error if the bids all failed;
							// otherwise it keeps waiting for the bids.
							if (handler.loadingItems.remove(adItem)) {
								if (handler.isAllLoaded()) {
									if (handler.hasSucceeded) {
										handler.rankBidders();
										handler.notifySuccess();
									} else if (handler.allFailed) {
										handler.rankBidders();
										Logger2.info("All loader load failed, callback onError(%s)", handler.outer().config.sid);
										handler.notifyError("af");
									}
								} else if (handler.loadingItems.isEmpty()) {
									// If other groups remain but the current one has no items
									// left, the pending timeout is replaced by an immediate
									// continue, so the next group starts without waiting for
									// group.timeout.
									SerialAdLoader.this.handler.removeMessages(MSG_CONTINUE_LOAD, handler);
									SerialAdLoader.this.handler.obtainMessage(MSG_CONTINUE_LOAD, handler).sendToTarget();
								}
							}
						}
					}
				}
         }
      }
   }

    /**
     * One load attempt; fields are read and written under the outer SerialAdLoader lock.
     */
    public final class LoadHandler extends AbstractAdLoader.LoadTask {
		/**
		 * Non-bidding items started by loadNextGroup and not yet resolved; starting a later group
		 * does not clear earlier ones.
		 */
		public final HashSet<AdItemConfig> loadingItems = new HashSet<>();
		/**
		 * Bidding items launched in start(): 0 pending, 1 loaded, -1 lost; blocked bidders are
		 * never added.
		 */
		public final LinkedHashMap<AdItemConfig, Integer> itemStates = new LinkedHashMap<>();
		/**
		 * Every loader that reported ready, bidding or not; rankBidders sorts it by price.
		 */
		public final ArrayList<AdLoader> loadedLoaders = new ArrayList<>();

		/**
		 * Starts true and becomes false only when start() launches at least one bidder; it turns
		 * true again on timeout, or when every tracked bidder has lost.
		 */
		public boolean allFailed = true;
		/**
		 * hasSucceeded records a loaded bidder; hasNormalSuccess records a loaded non-bidding ad
		 * and is set only when bidding exists.
		 */
		public boolean hasSucceeded = false;
		public boolean hasNormalSuccess = false;

		/**
		 * Highest price among loaded bidders; loadNextGroup compares it with each group's floor
		 * prices.
		 */
		public double maxBidPrice = 0;

		/**
		 * Counts groups taken from the iterator before the current one, including skipped or empty
		 * ones. Example: the third group taken runs with layer 2 and is reported as layer 3.
		 */
		public int layer = 0;
		public boolean groupStarted;
        public Context context;
        public AdLoadContext loadParams;

        /**
         * Null until start(); isAllLoaded dereferences it, so start() must run before
         * loadNextGroup or checkBiddingDone.
         */
        public Iterator<GroupConfig> groupIterator;
        public GroupConfig currentGroup;
        public LayerCache layerCache;

        public LoadHandler() {
            super(config.sid, config.slotType, "s");
        }

        /**
         * Clearing listener first makes isActive false, so callbacks already queued do nothing;
         * then the in-flight set and both message kinds are cleared under the lock.
         */
        @Override
        public final void release() {
            listener = null;
            synchronized (outer()) {
				loadingItems.clear();
				allFailed = true;
				SerialAdLoader.this.handler.removeMessages(MSG_CONTINUE_LOAD, this);
				SerialAdLoader.this.handler.removeMessages(MSG_BIDDING_LOAD_TIMEOUT, this);
			}
        }

        /**
         * Removes pending continue messages from any handler, but only this handler's bid timeout,
         * before storing the context and params that later groups reuse.
         */
        @Override
        public final void start(Context context, AdLoadContext params) {
            handler.removeMessages(MSG_CONTINUE_LOAD);
            handler.removeMessages(MSG_BIDDING_LOAD_TIMEOUT, this);

            this.context = context;
            this.loadParams = params;
            // With no groups, the error is reported before any bidder is started.
            if(config.groups.isEmpty()) {
                Logger2.error("No groups found in SerialSlotId(%s)", config.sid);
                notifyError("g_empty");
                return;
            }

            groupIterator = config.groups.iterator();
            if(config.layerEnabled) {
                layerCache = new LayerCache(params.context);
            }

			//若存在竞价，需要同时加载竞价广告对象
			if (!hasBidding) {
				// With no bidders, allFailed stays true, so the bid side never holds back success
				// or error.
				allFailed = true;
			} else {
				allFailed = false;
				//重点：循环最大的延迟时间，用于竞价加载超时
				long maxDelay = 0L;
				// The bid timeout is the largest group.timeout among all bidding items, read
				// before filtering. Example: bidders in groups with 2000 and 3000 ms wait 3000 ms.
				synchronized (SerialAdLoader.this) {
					//并发加载所有竞价对应的广告
					final ArrayList<AdLoader> readyLoaders = new ArrayList<>();
					for (AdItemConfig adConfig : bidItems) {
						//重点：找到所在组合中最长的超时时间，作为竞价加载的超时时间
						long delay = adConfig.group.timeout;
						if (delay > maxDelay) {
							maxDelay = delay;
						}

						//重点：获取具体的AdLoader对象
						AdLoader loader = loaderMap.get(adConfig.info);
						if (loader == null) {
							continue;
						}

						// Loaded bidders are destroyed and reloaded, except those whose platform
						// name is "sig", which keep their loaded ad.
						if (loader.isLoaded() && !loader.getInfo().platform.name.equals("sig")) {
							loader.destroy();
						}

						if (!loader.getInfo().bidding) {
							loader.prepare();
						}

						//重点：过滤策略
						AdReporter.policies.prepare(loader.getAdType());
						// A slot-level policy takes precedence and the unit-level one is the
						// fallback; blocked items are never tracked, so their callbacks are
						// ignored by onBidLoss.
						DravoVex policy = AdReporter.policies.findBySlot(config.sid, loader.getAdType());
						if (policy == null) {
							policy = AdReporter.policies.findByUnit(loader.getInfo().unitId, loader.getAdType());
						}
						if (policy != null && policy.isBlocked()) {
							continue;
						}

						//加入当前正在加载中的竞价对象列表
						itemStates.put(adConfig, 0);
						//加入当前可执行加载操作的对象列表
						readyLoaders.add(loader);
					}

					// If every bidder was blocked or had no loader, bidding counts as failed and
					// no timeout is posted.
					if (readyLoaders.isEmpty()) {
						//所有竞价对象都被过滤
						allFailed = true;
					} else {
						for (AdLoader loader : readyLoaders) {
							//发起加载
							loader.load(context, params, this.session);
						}

						//重点：竞价等待最大超时
						final Message MSG_TIME_OUT = handler.obtainMessage(MSG_BIDDING_LOAD_TIMEOUT, this);
						handler.sendMessageDelayed(MSG_TIME_OUT, maxDelay);
					}
				}
			}
			// Groups start loading at once, alongside the bidders.
			loadNextGroup(); //重点：加载SerialSlot中广告组合列表的第一个广告组合
		}

        /**
         * Sets showListener before showing so the shown ad's callbacks are reported; returns true
         * only when a non-null show result was obtained.
         */
        @Override
        public final boolean show(final Activity activity, final ViewGroup container, AdLogger reporter) {
            ActivityCallback val = new ActivityCallback() {
				@Override
				public final Boolean call(AdLoader adLoader) {
					final String master = LoadHandler.this.outer().config.sid;
					return adLoader.show(activity, container, master, LoadHandler.this.session);
				}

				@Override
				public final boolean isSuccess(Object result) {
					return (Boolean) result;
				}
			};

            showListener = reporter;
            CallbackRunner callback = new CallbackRunner(val);

            Object result = null;
            if(!SerialAdLoader.this.hasBidding) {
                //重点：按组合顺序随机挑选可展示的广告，已尝试过的广告不再参与挑选
                search:
                for (GroupConfig group : config.groups) {
                    // Within a group, items are picked by RatioPicker while already tried loaders
                    // are filtered out; a null pick or an item without a loader ends that group,
                    // and the first non-null run result ends the search.
                    final ArrayList<AdLoader> tried = new ArrayList<>();
                    while (true) {
                        final AdItemConfig itemConfig = RatioPicker.pick(random, group.items,
                                new TriedLoaderFilter(SerialAdLoader.this, tried));
                        final AdLoader loader = itemConfig == null ? null : loaderMap.get(itemConfig.info);
                        if (loader == null) {
                            break;
                        }
                        result = callback.run(loader);
                        if (result != null) {
                            break search;
                        }
                        tried.add(loader);
                    }
                }
            } else {
                // With bidding, choosing among bidders and non-bidders is left to pickAndShow.
                result = SerialAdLoader.this.pickAndShow(SerialAdLoader.this.bidLoaders, SerialAdLoader.this.loaders, callback, config.sid);
            }

            //查询失败
            if(null == result) {
                // The failure is reported with an empty platform and unit id, since no loader was
                // chosen.
                if(reporter != null) {
                   AdReporter.showReporter.reportShowFailed(reporter, config.sid, "", "", null);
                }
                SerialAdLoader.this.showListener = null;
                Logger2.error("showFailed for SerialSlotId(%s), because no ready loader found", config.sid);
            }

            // Returns true only when an ad was shown.
            return result != null;
         }

		/**
		 * Handles a loaded item under the outer lock; fromCache is true when loadNextGroup reused
		 * a cached ad.
		 */
		public final void onItemLoaded(ActivityRef.AdItemConfig item, boolean fromCache) {
			synchronized (outer()) {
				if(!this.isActive()) {
					return;
				}

				// Saves the 1-based position of the item's group. Example: an item in the third
				// group saves 3; an item in no group saves the group count.
				if (config.layerEnabled && !fromCache && !item.info.bidding) {
					int index = 0;
					for (GroupConfig group: config.groups) {
						index++;
						if (group.items.contains(item)) {
							break;
						}
					}

					if (layerCache != null) {
						layerCache.saveLayer(config.sid, index);
					}
				}

				final AdLoader loader = item == null ? null : loaderMap.get(item.info);
				if (loader != null) {
					loadedLoaders.add(loader);
				}

				// With bidding, success waits for both sides. A loaded bidder waits until a
				// non-bidding ad has loaded or all groups are done; a loaded non-bidding ad waits
				// until a bidder has loaded or bidding has failed.
				if (hasBidding) {
					if (item.info.bidding && !allFailed) { //竞价广告通用处理
						// The first loaded bidder cancels the shared timeout, so any bidders still
						// pending get no timeout after this.
						handler.removeMessages(MSG_BIDDING_LOAD_TIMEOUT, this);
						itemStates.put(item, 1);
						if (loader != null) {
							if (loader.getPrice() > maxBidPrice) {
								maxBidPrice = loader.getPrice();
							}
							Logger2.info("bidding ad:" + item.info.unitId + "load success：");
						}
						hasSucceeded = true;
						if (!hasNormalSuccess && !isAllLoaded()) {
							return;
						}
					} else if (!item.info.bidding) { //非竞价广告成功后处理
						handler.removeMessages(MSG_CONTINUE_LOAD, this);
						resetGroupRatio(item.group);
						hasNormalSuccess = true;
						if (!hasSucceeded && !allFailed) {
							return;
						}
					}
				}

				// A non-bidding item no longer in flight is ignored; bidding items are never in
				// loadingItems and go on to success.
				if (!loadingItems.remove(item) && !item.info.bidding) {
					return;
				}

				// Without bidding, the group timeout and ratio reset happen here instead of in the
				// bidding branch above.
				if (!hasBidding) {
					handler.removeMessages(MSG_CONTINUE_LOAD, this);
					resetGroupRatio(item.group);
				}

				// 竞价等待
				rankBidders();

				notifySuccess();
				return;
			}
		}

		/**
		 * Resets the ratio of the succeeding group and of the group before it, and of the next
		 * group unless the succeeding group is last or second to last. Example: with 4 groups,
		 * success in group 1 resets groups 0, 1 and 2.
		 */
		public final void resetGroupRatio(GroupConfig group) {
			if (groupRatios == null) {
				return;
			}
			AdEventListener listener = groupRatios.get(group);
			listener.reset();
			int index = listener.index;
			Logger2.info("sid(%s) ld success reset group(%d) ratio.", config.sid, index);
			//重置前一个组
			if (index > 0) {
				GroupConfig lastGroup = config.groups.get(index - 1);
				if (lastGroup != null) {
					groupRatios.get(lastGroup).reset();
				}
			}
			//重置下一个组
			if (!listener.last && index != config.groups.size() - 2) {
				GroupConfig nextGroup = config.groups.get(index + 1);
				if (nextGroup != null) {
					groupRatios.get(nextGroup).reset();
				}
			}
		}

		/**
		 * Whichever loader sorts first is the winner: it gets its own platform name and price, the
		 * runner-up's price (or 0) and 1. Every other tracked bidder, including ones that lost or
		 * never loaded, gets the winner's name, the same two prices and 2; non-bidding losers get
		 * no call.
		 */
		public final void rankBidders() {
			if (!hasBidding || loadedLoaders.isEmpty()) {
				return;
			}

			Collections.sort(loadedLoaders, new PriceComparator());

			String auctionId = "";
			double auctionPrice = 0;
			double defaultPrice = 0;
			AdLoader topLoader = null;
			if (loadedLoaders.size() >= 1) {
				topLoader = loadedLoaders.get(0);
				auctionId = topLoader.getInfo().platform.name;
				auctionPrice = topLoader.getPrice();
				if (loadedLoaders.size() >= 2) {
					defaultPrice = loadedLoaders.get(1).getPrice();
				}

				topLoader.onAuctionResult(auctionId, auctionPrice, defaultPrice, 1);
			}

			for (Iterator<Map.Entry<AdItemConfig, Integer>> it = itemStates.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<AdItemConfig, Integer> entry = it.next();
				entry.getValue();

				AdRequestInfo requestInfo = entry.getKey().info;
				AdLoader bidder = loaderMap.get(requestInfo);
				if (bidder != null && bidder != topLoader) {
					String uid = topLoader == null? "" : topLoader.getInfo().platform.name;
					bidder.onAuctionResult(uid, auctionPrice, defaultPrice, 2);
				}
			}
		}

        /**
         * Considers only groups and non-bidding items; pending bidders do not block it.
         */
        public final boolean isAllLoaded() {
            return !groupIterator.hasNext() && this.loadingItems.isEmpty();
        }

		/**
		 * Recomputes allFailed only while bidding is still open: it becomes true only if every
		 * tracked bidder is -1, and an empty itemStates also gives true. A true result cancels the
		 * timeout and ends in success if a non-bidding ad loaded, or in an error if all groups are
		 * done.
		 */
		public final void checkBiddingDone() {
			if (!allFailed) {
				Iterator<Map.Entry<AdItemConfig, Integer>> iterator = itemStates.entrySet().iterator();
				boolean isFailed = true;
				while (iterator.hasNext()) {
					if (iterator.next().getValue() != -1) {
						isFailed = false;
						break;
					}
				}

				allFailed = isFailed;
			}

			if(allFailed) handler.removeMessages(MSG_BIDDING_LOAD_TIMEOUT, this);
			// 竞价结束后若已有非竞价广告加载成功，直接回调成功
			if (allFailed && hasNormalSuccess) {
				rankBidders();
				notifySuccess();
			} else if (allFailed && isAllLoaded()) {
				Logger2.info("All loader load failed, callback onError(%s)", config.sid);
				rankBidders();
				notifyError("af");
			}
		}

        /**
         * False once another handler has replaced this one as loadTask, or after release has
         * cleared listener.
         */
        public final boolean isActive() {
            if (SerialAdLoader.this.loadTask != this) {
                return false;
            }

            if (listener == null) {
                Logger2.info("Give up load by LoadHandler with listener already recycled");
                return false;
            }

            return true;
        }

        /**
         * Advances layer for the previous group, then either finishes, waits or starts the next
         * group; empty, ratio-skipped and unloadable groups recurse straight to the next one.
         */
        public final void loadNextGroup() {
			synchronized (outer()) {
				if (groupStarted) {
					layer++;
					groupStarted = false;
				}

				if(!this.isActive()) {
					return;
				}

				// When nothing is left to start or wait for, failed bidding means an error and a
				// loaded bidder means success; if neither holds, the pending bids decide through
				// checkBiddingDone.
				if (isAllLoaded()) {
                    if(this.allFailed) {
                        Logger2.info("All loader load failed, callback onError(%s)", config.sid);
						rankBidders();
						notifyError("af");
                    } else if (hasSucceeded) {
						// 参与竞价广告
						rankBidders();
						notifySuccess();
                    } // 所有的加载尝试已经运行完毕，等待加载回调
                    return;
                }

                if(!groupIterator.hasNext()) {
                    Logger2.info("All loader already started, just wait for the loader callback");
                    return;
                }

                final GroupConfig group = groupIterator.next();
                currentGroup = group;
				groupStarted = true;
                if(group.items.isEmpty()) {
                    Logger2.error("There is an empty group in SerialSid(%s)", config.sid);
                    loadNextGroup();
                    return;
                }

				if (groupRatios != null) {
					//重点：按组合的加载比例随机决定是否加载该组合，最后一个组合总是加载
					AdEventListener listener = groupRatios.get(group);
					boolean passed;
					synchronized (listener) {
						// The last group always passes; otherwise nextInt(10) < ratio, so ratio 8
						// passes 80% of the time and ratio 10 or more always passes.
						if (listener.last) {
							passed = true;
						} else {
							passed = listener.random.nextInt(10) < listener.ratio;
						}
					}
					if (!passed) {
						Logger2.info("The group(%s) check ld ratio fail.", listener.index);
						loadNextGroup();
						return;
					}
				}

				// 竞价价格已高于该组合中所有非竞价广告的价格时，不再继续加载
				boolean nonBids = true;
				// Floor prices are multiplied by 1000 before comparing. Example: a floor of 0.004
				// gives 4.0, and a loaded bid of 5.0 ends loading with success without starting
				// this group. A group with only bidding items skips this check.
				double maxGroupShowPrice = 0;
				for (AdItemConfig adItemConfig : group.items) {
					AdRequestInfo info = adItemConfig.info;
					if (info.bidding) {
						continue;
					}
					nonBids = false;
					double showPrice =
							PriceConverter.getFloorPrice(info.unitId);
					showPrice *= 1000;
					if (maxGroupShowPrice < showPrice) {
						maxGroupShowPrice = showPrice;
					}
				}
				if (!nonBids) {
					double price = this.maxBidPrice;
					if (price != 0 && price > maxGroupShowPrice) {
						if (!isActive()) {
							return;
						}
						rankBidders();
						notifySuccess();
						return;
					}
				}

				final ArrayList<AdLoader> readyLoaders = new ArrayList<>();
                for(ActivityRef.AdItemConfig adItemConfig: group.items) {
					AdRequestInfo info = adItemConfig.info;
					if (info.bidding) {
						continue;
					}

                    //重点：通过Config获取AdLoader对象
                    AdLoader loader = loaderMap.get(info);
                    if (null == loader) {
						continue;
					}

					if (!loader.getInfo().bidding) {
						loader.prepare();
                    }

					//重点：查看是否匹配当前的过滤策略
					AdReporter.policies.prepare(loader.getAdType());
					DravoVex policy = AdReporter.policies.findBySlot(config.sid, loader.getAdType());
					if (policy == null) {
						policy = AdReporter.policies.findByUnit(loader.getInfo().unitId, loader.getAdType());
					}
					if (policy != null && policy.isBlocked()) {
						continue;
					}

                    //重点：检查AdLoader对应的分层控制，需要跳过的层级上报后不加载
					if (SerialAdLoader.this.config.layerEnabled) {
						if (!loader.isLoaded()) {
							String adInfos = LayerPrefs.prefs.getString(config.sid, "");
							if (null != layerCache) {
								if (layerCache.shouldSkip(layer + 1, config.groups.size(), config.sid)) {
									String unitId = info.unitId;
									int l = layer + 1;
									String ad = info.platform.name;
									int ttl = LayerCache.ttl;
									try {
										if (TextUtils.isEmpty(adInfos)) {
											tracker.reportLayerSkip(null, unitId, l, ad,
													ttl);
										} else {
											JSONArray arr = new JSONArray();
											JSONArray layers = new JSONArray(adInfos);
											for(int i=0; i<layers.length(); i++) {
												JSONObject jsonItem =
														layers.optJSONObject(i);
												arr.put(jsonItem.optInt("layer"));
											}

											tracker.reportLayerSkip(arr, unitId, l, ad,
													ttl);
										}
									} catch (JSONException ex) {
										ex.printStackTrace();
									}
									continue;
								}
							}
						}
                    }

                    //重点：加入当前正在加载的Item列表（该列表用于判断是否全部加载结束）
                    loadingItems.add(adItemConfig);
					//加入可加载对象列表
                    if(loader.isLoaded()) { //重点：该Loader已有缓存
						// A cached, unexpired ad counts as loaded at once and returns, so the rest
						// of the group is not started and no timeout is posted; expired ads are
						// destroyed and reloaded.
						if (!loader.isExpired()) {
							String unitId = info.unitId;
							int l = layer + 1;
							String ssp = info.ssp;

							//缓存可用，只需要发起回调
							tracker.report("ld_cache_succeed", "aid", unitId, "c_layer", l, "ssp", ssp);
							onItemLoaded(adItemConfig, true);
							return;
						} else {
							loader.destroy();
						}
                    }

                    readyLoaders.add(loader);
                }

                //过滤、排除完所有的Item后，当前列表中无可执行加载的对象
                if(readyLoaders.isEmpty()) {
                    //如果当前Group配置无可执行加载的对象，直接加载下一个Group列表
                    Logger2.error("No group which ready to load found in SerialSid(%s)", config.sid);
                    // A group with nothing to load moves on at once, posting no timeout and adding
                    // nothing to failCount.
                    loadNextGroup();
                    return;
                }

				for (AdLoader loader : readyLoaders) {
					//发起单独的广告对象加载
					loader.load(context, loadParams, this.session);
				}

				//重点：重新设置当前组合的超时等待
				handler.removeMessages(MSG_CONTINUE_LOAD, this);

				// When this fires before any item of the group loads, the handler counts a failure
				// and starts the next group.
				final Message msg = handler.obtainMessage(MSG_CONTINUE_LOAD, this);
				handler.sendMessageDelayed(msg, group.timeout);
			}
        }

        /**
         * Returns the outer instance, whose monitor guards all load state shared by callbacks and
         * handler messages.
         */
        final SerialAdLoader outer() {
            return SerialAdLoader.this;
        }
    }
}
