/*
 * Connects the 24 TextView fields of MineInfoFragment to views in its layout, acting as a
 * ButterKnife Unbinder. The constructor looks up each id under source and stores the view in the
 * matching field of the target. unbind sets every field back to null and then drops the target
 * itself. The fields can be read only after construction, and a second unbind throws.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;

/**
 * T lets a subclass of MineInfoFragment use these bindings, since every field is reached through
 * the typed target.
 */
public class MineInfoFragment_ViewBinding<T extends MineInfoFragment> implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws when an id is missing or its view is not
   * a TextView, and the quoted string names the field in that error.
   */
  @UiThread
  public MineInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each line binds one field; a field not listed here stays null in the fragment.
    target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.shenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.shenfenzhenghao, "field 'shenfenzhenghao'", TextView.class);
    target.danganbianhao = Utils.findRequiredViewAsType(source, R.id.danganbianhao, "field 'danganbianhao'", TextView.class);
    target.zhengzhimianmao = Utils.findRequiredViewAsType(source, R.id.zhengzhimianmao, "field 'zhengzhimianmao'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    target.minzu = Utils.findRequiredViewAsType(source, R.id.minzu, "field 'minzu'", TextView.class);
    target.jiguan = Utils.findRequiredViewAsType(source, R.id.jiguan, "field 'jiguan'", TextView.class);
    target.xianzhuzhi = Utils.findRequiredViewAsType(source, R.id.xianzhuzhi, "field 'xianzhuzhi'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    target.biyeyuanxiao = Utils.findRequiredViewAsType(source, R.id.biyeyuanxiao, "field 'biyeyuanxiao'", TextView.class);
    target.zhuanye = Utils.findRequiredViewAsType(source, R.id.zhuanye, "field 'zhuanye'", TextView.class);
    target.biyeriqi = Utils.findRequiredViewAsType(source, R.id.biyeriqi, "field 'biyeriqi'", TextView.class);
    target.houxuxueli = Utils.findRequiredViewAsType(source, R.id.houxuxueli, "field 'houxuxueli'", TextView.class);
    target.houxuyuanxiao = Utils.findRequiredViewAsType(source, R.id.houxuyuanxiao, "field 'houxuyuanxiao'", TextView.class);
    target.houxuriqi = Utils.findRequiredViewAsType(source, R.id.houxuriqi, "field 'houxuriqi'", TextView.class);
    target.gongzhong = Utils.findRequiredViewAsType(source, R.id.gongzhong, "field 'gongzhong'", TextView.class);
    target.zhiwu = Utils.findRequiredViewAsType(source, R.id.zhiwu, "field 'zhiwu'", TextView.class);
    target.zhicheng = Utils.findRequiredViewAsType(source, R.id.zhicheng, "field 'zhicheng'", TextView.class);
    target.jinengdengji = Utils.findRequiredViewAsType(source, R.id.jinengdengji, "field 'jinengdengji'", TextView.class);
    target.gongzuonianxian = Utils.findRequiredViewAsType(source, R.id.gongzuonianxian, "field 'gongzuonianxian'", TextView.class);
    target.gongzuoshijian = Utils.findRequiredViewAsType(source, R.id.gongzuoshijian, "field 'gongzuoshijian'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the fragment object lives on; any later
    // use of them gives a NullPointerException.
    target.bumen = null;
    target.xingming = null;
    target.shenfenzhenghao = null;
    target.danganbianhao = null;
    target.zhengzhimianmao = null;
    target.xingbie = null;
    target.minzu = null;
    target.jiguan = null;
    target.xianzhuzhi = null;
    target.xueli = null;
    target.biyeyuanxiao = null;
    target.zhuanye = null;
    target.biyeriqi = null;
    target.houxuxueli = null;
    target.houxuyuanxiao = null;
    target.houxuriqi = null;
    target.gongzhong = null;
    target.zhiwu = null;
    target.zhicheng = null;
    target.jinengdengji = null;
    target.gongzuonianxian = null;
    target.gongzuoshijian = null;
    target.beizhu = null;
    target.shoujihao = null;

    // The target is cleared last, after every field, so the guard above treats the bindings as
    // gone.
    this.target = null;
  }
}
