/*
 * Maps an integer bank code to the drawable resource id of its icon through a chain of equality
 * checks. Any code not listed gets a shared fallback icon.
 */
package com.brivodor.brivodor.bean;

import com.brivodor.brivodor.R;

public class ShowBankIconBean {

    /**
     * Static and stateless, so the same code always yields the same resource id, and zero or
     * negative codes simply fall through to the fallback.
     */
    public static int getIcon(int code){
        // Checks run in source order, but every code is distinct, so the order does not change the
        // result.
        if (code == 308){                        //308->招商银行
            return R.mipmap.zhaoshang;
        }else if (code == 103){                //103->农业银行
            return R.mipmap.nongye;
        }else if (code == 310){                //310->浦发银行
            return R.mipmap.pufa;
        }else if (code == 306){                //306->广发银行
            return R.mipmap.guangfa;
        }else if (code == 309){                //309->兴业银行
            return R.mipmap.xingye;
        }else if (code == 102){                //102->工商银行
            return R.mipmap.gongshang;
        }else if (code == 303){                //303->光大银行
            return R.mipmap.guangda;
        }else if (code == 307){                //307->平安银行
            return R.mipmap.pingan;
        }else if (code == 305){                //305->民生银行
            return R.mipmap.minsheng;
        }else if (code == 302){                //302->中信银行
            return R.mipmap.zhongxin;
        }else if (code == 301){                //301->交通银行
            return R.mipmap.jiaotong;
        }else if (code == 304){                //304->华夏银行
            return R.mipmap.huaxia;
        }else if (code == 403){                //403->邮政储蓄
            return R.mipmap.youzheng;
        }else if (code == 104){                //104->中国银行
            return R.mipmap.zhongguo;
        }else if (code == 325){                //325->上海银行
            return R.mipmap.shanghai;
        }else if (code == 502){                //502->东亚银行
            return R.mipmap.dongya;
        }else if (code == 318){
            return R.mipmap.zhongguo;
        }else if (code == 316){
            return R.mipmap.zheshang;
        }else {
            return R.mipmap.other_bank;           //其他银行的默认图标
        }

    }

}
