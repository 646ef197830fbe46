/*
 * Holds typed references to the views of the fragment_hp_drawing_board_main layout and provides
 * the static entry points that inflate that layout or attach to it. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.fragment_hp_drawing_board_main,
 * so the data binding mapper for that layout picks the concrete binding returned. The shorter
 * overloads only add DataBindingUtil's default component. A subclass passes the views it found to
 * the protected constructor, which stores them in the public final fields, so callers read views
 * from the fields instead of looking them up by id.
 */
package com.example.module_drawing_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_drawing_board.R;
import com.example.module_drawing_board.view.DrawingBoardPaintView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentHpDrawingBoardMainBinding extends ViewDataBinding {

  public final FloatingActionButton brushButton;

  public final FloatingActionButton brushButton1;

  public final FloatingActionButton brushButton2;

  public final FloatingActionButton brushButton3;

  public final LinearLayout clear;

  public final TextView customsTbTitle;

  public final DrawingBoardPaintView paintView;

  public final GridLayout paletteLayout;

  public final LinearLayout redo;

  public final Toolbar returnTb;

  public final LinearLayout saveImgFun;

  public final ImageView signImg;

  public final LinearLayout signLl;

  public final SeekBar sizeBar;

  public final TextView sizeLabel;

  public final LinearLayout sliderLayout;

  public final LinearLayout undo;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it tracks
   * for this binding. The view arguments must come in exactly this order, because each is assigned
   * by position to the field of the same name below.
   */
  protected FragmentHpDrawingBoardMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton brushButton, FloatingActionButton brushButton1,
      FloatingActionButton brushButton2, FloatingActionButton brushButton3, LinearLayout clear,
      TextView customsTbTitle, DrawingBoardPaintView paintView, GridLayout paletteLayout,
      LinearLayout redo, Toolbar returnTb, LinearLayout saveImgFun, ImageView signImg,
      LinearLayout signLl, SeekBar sizeBar, TextView sizeLabel, LinearLayout sliderLayout,
      LinearLayout undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brushButton = brushButton;
    this.brushButton1 = brushButton1;
    this.brushButton2 = brushButton2;
    this.brushButton3 = brushButton3;
    this.clear = clear;
    this.customsTbTitle = customsTbTitle;
    this.paintView = paintView;
    this.paletteLayout = paletteLayout;
    this.redo = redo;
    this.returnTb = returnTb;
    this.saveImgFun = saveImgFun;
    this.signImg = signImg;
    this.signLl = signLl;
    this.sizeBar = sizeBar;
    this.sizeLabel = sizeLabel;
    this.sliderLayout = sliderLayout;
    this.undo = undo;
  }

  public static FragmentHpDrawingBoardMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through DataBindingUtil and may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHpDrawingBoardMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view. The
    // view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHpDrawingBoardMainBinding>inflateInternal(inflater, R.layout.fragment_hp_drawing_board_main, root, attachToRoot, component);
  }

  public static FragmentHpDrawingBoardMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHpDrawingBoardMainBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no layout parameters
    // from a parent and stays detached until the caller adds it.
    return ViewDataBinding.<FragmentHpDrawingBoardMainBinding>inflateInternal(inflater, R.layout.fragment_hp_drawing_board_main, null, false, component);
  }

  public static FragmentHpDrawingBoardMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHpDrawingBoardMainBinding bind(View view, Object component) {
    // The mapper chooses the binding from the view's tag for this layout id, so the view should be
    // the root of an inflated fragment_hp_drawing_board_main. The cast assumes the mapper returns
    // this binding type.
    return (FragmentHpDrawingBoardMainBinding)bind(component, view, R.layout.fragment_hp_drawing_board_main);
  }
}
