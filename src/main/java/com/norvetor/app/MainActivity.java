/*
 * Hosts the app's main tabs in one frame layout through FragmentController, which switches
 * fragments by index. The radio group at the bottom maps each button to an index from 0 to 5; home
 * is 0 and is shown first from initData. The static FragmentController.onDestroy is called when
 * this activity is destroyed.
 */
package com.norvetor.app;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.norvetor.base.BaseActivity;
import com.norvetor.fragment.FragmentController;

import java.util.List;

/**
 * The start screen: six tabs under one container, switched by the radio buttons at the bottom.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.message_count)
    TextView messageCount;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.home_button)
    RadioButton homeButton;
    @BindView(R.id.task_button)
    RadioButton taskButton;
    /**
     * Public, like controller, so code outside this class can reach it.
     */
    @BindView(R.id.course_button)
    public RadioButton courseButton;
    @BindView(R.id.comm_button)
    RadioButton commButton;
    @BindView(R.id.my_button)
    RadioButton myButton;
    @BindView(R.id.live_button)
    RadioButton liveButton;
    /**
     * Groups three of the six buttons that are also bound one by one above.
     */
    @BindViews({R.id.home_button, R.id.course_button, R.id.my_button})
    List<RadioButton> buttonList;

    /**
     * Public so that code holding this activity can switch tabs through it.
     */
    public FragmentController controller;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initComponent() {
        // The controller is given the id of the frame layout that hosts the tab fragments.
        controller = FragmentController.getInstance(this, R.id.fragment_layout);
    }

    @Override
    protected void initData() {
        controller.showFragment(0);
    }

    @Override
    protected void addListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons map to indices as home 0, task 1, course 2, live 3, comm 4 and my 5,
                // with live before comm unlike the field order; any other id does nothing.
                switch (checkedId) {
                    case R.id.home_button:
                        controller.showFragment(0);
                        break;
                    case R.id.task_button:
                        controller.showFragment(1);
                        break;
                    case R.id.course_button:
                        controller.showFragment(2);
                        break;
                    case R.id.live_button:
                        controller.showFragment(3);
                        break;
                    case R.id.comm_button:
                        controller.showFragment(4);
                        break;
                    case R.id.my_button:
                        controller.showFragment(5);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static call is made after super.onDestroy.
        FragmentController.onDestroy();
    }
}
