/*
 * Turns a finished short-URL request into one outgoing share. onShare takes the URL from the
 * ShareResult and picks a channel from params.type. It then picks a message layout from whichever
 * ShareUtils content predicate first matches params.data. Context, link, image and text go to the
 * share interface from VideoSDK.getShareInterface(), or to ShareUtils.shareText for plain text.
 * The ShareParams given to the constructor is the only state, and dispatch reads it without
 * changing it. Any Throwable raised while building or sending the share is caught and logged
 * rather than passed to the caller.
 */
package com.qihoo360.videosdk.share;

import android.text.TextUtils;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.net.shorturl.ShareCallback;
import com.qihoo360.videosdk.net.shorturl.ShareResult;
import com.qihoo360.videosdk.util.SdkLog;
import com.qihoo360.videosdk.request.Request;

/**
 * 分享调度器
 */
class ShareDispatcher implements ShareCallback {

    /**
     * The share request being served: context goes to every call, type selects the switch case,
     * and data supplies title, summary, imageUrl, category and extra. Being final, it binds a
     * dispatcher to one ShareParams for its whole life.
     */
    final ShareParams params;

    /**
     * Stores the parameters without checking them. If params or params.data is null, any exception
     * this causes is raised inside onShare's try block and logged there, not here.
     */
    ShareDispatcher(ShareParams params) {
        this.params = params;
    }

    /**
     * Callback entry point. The request argument is not read; only result.url feeds the share.
     */
    @Override
    public void onShare(Request request, ShareResult result) {
        // A null result ends the call with no share and no log line.
        if (result != null) {

            // The whole path from reading the URL to the share call sits in one try. An exception
            // from ShareUtils, the share interface or a null field of params stops this share and
            // is logged through the throwable's toString. It does not propagate to the code that
            // delivered the result.
            try {
                // The URL is used as is, with no null or empty check, so each share carries
                // whatever the request returned.
                String shortUrl = result.url;

                // Debug-only dump of the decision inputs: the channel code, each predicate's
                // answer for params.data, the short URL and params.data.describe(). The switch
                // below tests the predicates in a fixed order and takes the first match, so this
                // dump shows why a given branch ran.
                if (ShareUtils.DEBUG) {
                    SdkLog.log(ShareUtils.TAG, "************************* share content ****************************");
                    SdkLog.log(ShareUtils.TAG, "share to                : " + params.type);
                    SdkLog.log(ShareUtils.TAG, "news type : video       : " + ShareUtils.isVideo(params.data));
                    SdkLog.log(ShareUtils.TAG, "news type : duanzi      : " + ShareUtils.isDuanzi(params.data));
                    SdkLog.log(ShareUtils.TAG, "news type : meinv       : " + ShareUtils.isMeinv(params.data));
                    SdkLog.log(ShareUtils.TAG, "news type : qutu        : " + ShareUtils.isQutu(params.data));
                    SdkLog.log(ShareUtils.TAG, "news type : zhuanmaye   : " + ShareUtils.isZhuanmaye(params.data));
                    SdkLog.log(ShareUtils.TAG, "news type : zhuanti     : " + ShareUtils.isZhuanti(params.data));
                    SdkLog.log(ShareUtils.TAG, "news type : zhongmeihao : " + ShareUtils.isZhongmeihao(params.data));
                    // Logged as the negation of isDuanzi, isMeinv, isQutu and isZhuanmaye
                    // combined. isZhuanti and isZhongmeihao are not part of it, so an item
                    // matching only isZhuanti still logs true here.
                    SdkLog.log(ShareUtils.TAG, "news type : feizhuanmaye: " + !(ShareUtils.isDuanzi(params.data) || ShareUtils.isMeinv(params.data) || ShareUtils.isQutu(params.data) || ShareUtils.isZhuanmaye(params.data)));
                    SdkLog.log(ShareUtils.TAG, "short url               : " + shortUrl);
                    SdkLog.log(ShareUtils.TAG, "share data              : " + params.data.describe());
                    SdkLog.log(ShareUtils.TAG, "************************* share content ****************************");
                }

                // params.type picks the channel, and codes 0 to 6 are handled. With no default
                // case, any other value shares nothing and logs nothing. Within a case the
                // predicates are tested top to bottom and only the first true one counts. An item
                // satisfying two of them would get the earlier branch's layout. isVideo is not
                // consulted here, so a video item takes whichever other branch matches, or the
                // fallback.
                switch (params.type) {
                    // Timeline calls take a single text after the image. isDuanzi sends the
                    // summary and uses the default icon when imageUrl is empty. isQutu and isMeinv
                    // fall back to a fixed caption when the title is empty; TextUtils.isEmpty
                    // treats null and an empty string alike. The other kinds send the title.
                    case 0: // timeline
                        if (ShareUtils.isDuanzi(params.data)) {
                            if (TextUtils.isEmpty(params.data.imageUrl)) {
                                VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png", params.data.summary);
                            } else {
                                VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, params.data.summary);
                            }
                        } else if (ShareUtils.isQutu(params.data)) {
                            // For an isQutu item with a null title, the text becomes the fixed
                            // caption. With title "Cat" it becomes "Cat". imageUrl is passed
                            // unchanged even when empty, unlike in the isDuanzi branch.
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, "有新槽点，小伙伴们速来围观！");
                            } else {
                                VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, params.data.title);
                            }
                        } else if (ShareUtils.isMeinv(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, "美女福利速来围观");
                            } else {
                                VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, params.data.title);
                            }
                        } else if (ShareUtils.isZhuanti(params.data)) {
                            // isZhuanti, isZhongmeihao and isZhuanmaye make the same call with
                            // imageUrl and title, so their test order has no effect on this
                            // channel. Category is not used on the timeline.
                            VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, params.data.title);
                        } else if (ShareUtils.isZhongmeihao(params.data)) {
                            VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, params.data.title);
                        } else if (ShareUtils.isZhuanmaye(params.data)) {
                            VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, params.data.imageUrl, params.data.title);
                        } else {
                            // Fallback for items matching none of the predicates: the default icon
                            // URL replaces imageUrl and the title is the text.
                            VideoSDK.getShareInterface().doShareToTimeline(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png", params.data.title);
                        }
                        break;

                    // WeChat calls take a title and a description. isDuanzi, isQutu and isMeinv
                    // share one fixed title string and move the content into the description. For
                    // isQutu and isMeinv, a bracketed label goes before the item title. The
                    // remaining kinds send the item's own title and summary.
                    case 1: // wechat
                        if (ShareUtils.isDuanzi(params.data)) {
                            if (TextUtils.isEmpty(params.data.imageUrl)) {
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png",
                                        "今日爆点", params.data.summary);
                            } else {
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl,
                                        "今日爆点", params.data.summary);
                            }
                        } else if (ShareUtils.isQutu(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl,
                                        "今日爆点", "【趣图】有新槽点，小伙伴们速来围观！");
                            } else {
                                // An isQutu item titled "Cat" gets the description "【趣图】Cat". With
                                // an empty title, the complete fixed caption, label included, is
                                // sent instead.
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl,
                                        "今日爆点", "【趣图】" + params.data.title);
                            }
                        } else if (ShareUtils.isMeinv(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl, "今日爆点",
                                        "美女福利速来围观！");
                            } else {
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl, "今日爆点",
                                        "【美女】" + params.data.title);
                            }
                        } else if (ShareUtils.isZhongmeihao(params.data)) {
                            VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                        } else if (ShareUtils.isZhuanti(params.data)) {
                            VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                        } else if (ShareUtils.isZhuanmaye(params.data)) {
                            // Category label: with category "Sports" and title "Final" the title
                            // sent is "【Sports】Final". A null or empty category leaves the title
                            // unchanged, and the summary is the description either way.
                            if (TextUtils.isEmpty(params.data.category)) {
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                            } else {
                                VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, params.data.imageUrl, "【" + params.data.category + "】" + params.data.title, params.data.summary);
                            }
                        } else {
                            // Mirrors the timeline fallback: the default icon replaces imageUrl,
                            // and the description is an empty string rather than the summary.
                            VideoSDK.getShareInterface().doShareToWechat(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png", params.data.title, "");
                        }
                        break;

                    // QQ takes the same argument shape as WeChat with different layouts. isDuanzi
                    // keeps the fixed title. isQutu sends its title, or the fixed caption, as the
                    // title and params.data.extra as the description. isMeinv sends an empty
                    // description.
                    case 2: // QQ

                        if (ShareUtils.isDuanzi(params.data)) {
                            if (TextUtils.isEmpty(params.data.imageUrl)) {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png", "今日爆点", params.data.summary);
                            } else {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, "今日爆点", params.data.summary);
                            }
                        } else if (ShareUtils.isQutu(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, "有新槽点，小伙伴们速来围观！", params.data.extra);
                            } else {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.extra);
                            }
                        } else if (ShareUtils.isMeinv(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, "美女福利速来围观" + shortUrl, "");
                            } else {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, params.data.title, "");
                            }
                        } else if (ShareUtils.isZhongmeihao(params.data)) {
                            VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                        } else if (ShareUtils.isZhuanti(params.data)) {
                            VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                        } else if (ShareUtils.isZhuanmaye(params.data)) {
                            // Same category rule as WeChat: only a non-empty category adds the
                            // bracketed prefix to the title.
                            if (TextUtils.isEmpty(params.data.category)) {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                            } else {
                                VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, params.data.imageUrl, "【" + params.data.category + "】" + params.data.title, params.data.summary);
                            }
                        } else {
                            VideoSDK.getShareInterface().doShareToQQ(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png", params.data.title, "");
                        }

                        break;

                    // Every QZone branch passes the same arguments as the matching QQ branch; only
                    // the interface method differs. A layout change made for one of these two
                    // channels is not picked up by the other.
                    case 3: // QZone

                        if (ShareUtils.isDuanzi(params.data)) {
                            if (TextUtils.isEmpty(params.data.imageUrl)) {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png", "今日爆点", params.data.summary);
                            } else {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, "今日爆点", params.data.summary);
                            }
                        } else if (ShareUtils.isQutu(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, "有新槽点，小伙伴们速来围观！", params.data.extra);
                            } else {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.extra);
                            }
                        } else if (ShareUtils.isMeinv(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, "美女福利速来围观" + shortUrl, "");
                            } else {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, params.data.title, "");
                            }
                        } else if (ShareUtils.isZhongmeihao(params.data)) {
                            VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                        } else if (ShareUtils.isZhuanti(params.data)) {
                            VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                        } else if (ShareUtils.isZhuanmaye(params.data)) {
                            if (TextUtils.isEmpty(params.data.category)) {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, params.data.title, params.data.summary);
                            } else {
                                VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, params.data.imageUrl, "【" + params.data.category + "】" + params.data.title, params.data.summary);
                            }
                        } else {
                            VideoSDK.getShareInterface().doShareToQZone(params.context, shortUrl, "http://img.share.example/d/inn/c9b366f8/share_icon.png", params.data.title, "");
                        }

                        break;

                    // Weibo calls take an image URL and one text, and the short URL is appended to
                    // that text with no separator. For example, title "Final" and short URL U give
                    // "FinalU". Only isQutu and isMeinv pass an image; the other branches pass an
                    // empty string.
                    case 4: // Weibo

                        if (ShareUtils.isDuanzi(params.data)) {
                            VideoSDK.getShareInterface().doShareToWeibo(params.context, "", params.data.summary + shortUrl);
                        } else if (ShareUtils.isQutu(params.data)) {
                            if (TextUtils.isEmpty(params.data.title)) {
                                VideoSDK.getShareInterface().doShareToWeibo(params.context, params.data.imageUrl, "有新槽点，小伙伴们速来围观！" + shortUrl);
                            } else {
                                VideoSDK.getShareInterface().doShareToWeibo(params.context, params.data.imageUrl, params.data.title + shortUrl);
                            }
                        } else if (ShareUtils.isMeinv(params.data)) {
                            // isMeinv ignores the item title on this channel and sends the fixed
                            // caption followed by the short URL.
                            VideoSDK.getShareInterface().doShareToWeibo(params.context, params.data.imageUrl, "美女福利，小伙伴们速来围观！" + shortUrl);
                        } else if (ShareUtils.isZhongmeihao(params.data)) {
                            // Title and summary are joined by a full-width colon before the URL.
                            // Title "A" and summary "B" give "A：B" followed by the short URL.
                            VideoSDK.getShareInterface().doShareToWeibo(params.context, "", params.data.title + "：" + params.data.summary + shortUrl);
                        } else if (ShareUtils.isZhuanti(params.data)) {
                            VideoSDK.getShareInterface().doShareToWeibo(params.context, "", params.data.title + shortUrl);
                        } else if (ShareUtils.isZhuanmaye(params.data)) {
                            if (TextUtils.isEmpty(params.data.category)) {
                                VideoSDK.getShareInterface().doShareToWeibo(params.context, "", params.data.title + shortUrl);
                            } else {
                                VideoSDK.getShareInterface().doShareToWeibo(params.context, "", "【" + params.data.category + "】" + params.data.title + shortUrl);
                            }
                        } else {
                            VideoSDK.getShareInterface().doShareToWeibo(params.context, "", params.data.title + shortUrl);
                        }

                        break;

                    // Plain text bypasses the share interface, and ShareUtils.shareText gets the
                    // context and one string. Each branch ends that string with the short URL.
                    // isQutu and isMeinv replace the item's own text with fixed captions.
                    case 5: // plain text

                        if (ShareUtils.isDuanzi(params.data)) {
                            ShareUtils.shareText(params.context, params.data.summary + shortUrl);
                        } else if (ShareUtils.isQutu(params.data)) {
                            ShareUtils.shareText(params.context, "分享一个#新槽点#：点击查看图片" + shortUrl);
                        } else if (ShareUtils.isMeinv(params.data)) {
                            ShareUtils.shareText(params.context, "分享一个#美女福利#：点击查看图片" + shortUrl);
                        } else if (ShareUtils.isZhongmeihao(params.data)) {
                            ShareUtils.shareText(params.context, params.data.title + "：" + params.data.summary + shortUrl);
                        } else if (ShareUtils.isZhuanti(params.data)) {
                            ShareUtils.shareText(params.context, params.data.title + shortUrl);
                        } else if (ShareUtils.isZhuanmaye(params.data)) {
                            if (TextUtils.isEmpty(params.data.category)) {
                                ShareUtils.shareText(params.context, params.data.title + shortUrl);
                            } else {
                                ShareUtils.shareText(params.context, "【" + params.data.category + "】" + params.data.title + shortUrl);
                            }
                        } else {
                            ShareUtils.shareText(params.context, params.data.title + shortUrl);
                        }

                        break;

                    // WhatsApp calls pass the link separately from the message, so here the short
                    // URL is not appended to the text as it is for Weibo and plain text. The
                    // message choices follow the plain-text case, except that isMeinv reuses the
                    // Weibo caption.
                    case 6: // WhatsApp

                        if (ShareUtils.isDuanzi(params.data)) {
                            VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, params.data.summary);
                        } else if (ShareUtils.isQutu(params.data)) {
                            VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, "分享一个#新槽点#：点击查看图片");
                        } else if (ShareUtils.isMeinv(params.data)) {
                            VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, "美女福利，小伙伴们速来围观！");
                        } else if (ShareUtils.isZhongmeihao(params.data)) {
                            VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, params.data.title + "：" + params.data.summary);
                        } else if (ShareUtils.isZhuanti(params.data)) {
                            VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, params.data.title);
                        } else if (ShareUtils.isZhuanmaye(params.data)) {
                            if (TextUtils.isEmpty(params.data.category)) {
                                VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, params.data.title);
                            } else {
                                VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, "【" + params.data.category + "】" + params.data.title);
                            }
                        } else {
                            VideoSDK.getShareInterface().doShareToWhatsapp(params.context, shortUrl, params.data.title);
                        }

                        break;
                }
            } catch (Throwable throwable) {
                // The log shows that the share failed and why.
                SdkLog.log(ShareUtils.TAG, "share failed: " + throwable);
            }
        }
    }
}
