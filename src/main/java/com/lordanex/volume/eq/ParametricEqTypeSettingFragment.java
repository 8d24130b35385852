/*
 * Edits one ten-section parametric equalizer, picked by settingIndex from EqualizerManager,
 * through a tabbed pager of section pages, a draggable curve view and a total gain bar. onCreate
 * loads the equalizer, filter type names and presets, and onCreateView then builds the section
 * pages and wires the tabs, curve and gain bar. Every edit path mutates the held
 * ParametricEqualizer in place, refreshes labels and curve, and pushes it through updateParamEq.
 * These paths are the value dialogs, curve drags, the gain bar and the preset menu. The manager's
 * status listener is added in onCreateView and removed in onDestroyView, and onStop closes any
 * open dialog.
 */
package com.lordanex.volume.eq;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lordanex.music.widgets.GainSeekBar;
import com.lordanex.music.widgets.tablayout.TabLayout;
import com.lordanex.music.widgets.tablayout.ViewPager;
import com.lordanex.volume.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as listener for point drags on the curve view and for status changes from
 * EqualizerManager. Both paths, like the dialogs, write into the same parametricEqualizer object
 * that is later handed to updateParamEq.
 */
public class ParametricEqTypeSettingFragment extends Fragment implements ParamEqualizerView.OnEQPointChangeListener , EqualizerManager.OnEqStatusChangeListener {
    private ParamEqualizerView paramEqualizerView;
    private ParametricEqualizer parametricEqualizer;
    private TabLayout sectionTab;
    private ViewPager sectionViewPager;
    /**
     * Page views and their title colors are rebuilt together in initSectionViews and handed to
     * ParametricSectionPagerAdapter, so position i in both lists belongs to filter section i.
     */
    private List<View> sectionViews = new ArrayList<>();
    private List<Integer> sectionTitleColors = new ArrayList<>();
    private ParametricSectionPagerAdapter parametricSectionPagerAdapter;
    /**
     * Sizes every per-section array; initSectionViews and updateView read filter settings 0 to 9,
     * so the equalizer's filter list needs at least ten entries or get throws
     * IndexOutOfBoundsException.
     */
    public final int SECTION_COUNT = 10;
    private GainSeekBar gainSeekBar;
    private List<String> filterTypeNameList;
    /**
     * Read from the arguments bundle in onCreate and used to fetch both the current and the
     * default equalizer from the manager.
     */
    private int settingIndex;
    /**
     * Captured once in onCreate; showEqMenu lists these after a leading "Default" row, so menu row
     * i maps to element i - 1.
     */
    List<ParametricEqualizer> customDefaultParametricEqualizers;
    /**
     * Each array slot i holds the widget of section page i, which is also ViewPager page i and
     * filter index i.
     */
    private Switch[] filterSwitchViews = new Switch[SECTION_COUNT];
    private TextView[] filterTypeValueViews = new TextView[SECTION_COUNT];
    private TextView[] filterFrequencyViews = new TextView[SECTION_COUNT];
    private TextView[] filterGainViews = new TextView[SECTION_COUNT];
    private TextView[] filterFactorViews = new TextView[SECTION_COUNT];

    /**
     * Off and on labels beside each section switch; one of them is given the on color to mirror
     * the switch state.
     */
    private final TextView[] filterSectionSwitchOffText = new TextView[SECTION_COUNT];
    private final TextView[] filterSectionSwitchOnText = new TextView[SECTION_COUNT];

    /**
     * A public no-argument constructor lets the framework re-create the fragment; the values it
     * needs then come back from the saved arguments bundle.
     */
    public ParametricEqTypeSettingFragment() {
    }

    /**
     * Title and index go into the arguments bundle rather than fields, so they survive
     * re-creation; getTitle and onCreate read them back.
     */
    public ParametricEqTypeSettingFragment(String title , int settingIndex) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putInt("settingIndex", settingIndex);
        setArguments(arguments);
    }

    /**
     * Needs onCreate to have set parametricEqualizer and filterTypeNameList and needs an attached
     * context. It inflates a fresh page per section, fills the arrays with its widgets and sets
     * their text from the matching FilterSetting.
     */
    private void initSectionViews() {
        sectionViews.clear();
        for (int index = 0 ; index < SECTION_COUNT ; index ++) {
            FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(index);
            View view = View.inflate(getContext(), R.layout.fragment_parametric_equalizer_section, null);
            filterSectionSwitchOffText[index] = view.findViewById(R.id.filter_section_switch_off_text);
            filterSectionSwitchOnText[index] = view.findViewById(R.id.filter_section_switch_on_text);
            filterSwitchViews[index] = view.findViewById(R.id.filter_section_switch);
            // The checked state comes from the inflated layout as is; when checked, the on label
            // gets the on color and the off label the off color, and the colors swap when
            // unchecked.
            if (filterSwitchViews[index].isChecked()){
                filterSectionSwitchOffText[index].setTextColor(getContext().getColor(R.color.settings_switch_off_color));
                filterSectionSwitchOnText[index].setTextColor(getContext().getColor(R.color.settings_switch_on_color));
            } else {
                filterSectionSwitchOffText[index].setTextColor(getContext().getColor(R.color.settings_switch_on_color));
                filterSectionSwitchOnText[index].setTextColor(getContext().getColor(R.color.settings_switch_off_color));
            }
            filterTypeValueViews[index] = view.findViewById(R.id.filter_type_value);
            // Filter types are 1-based while the name list is 0-based, so type 3 shows entry 2;
            // Math.max clamps type 0 or below to entry 0 instead of indexing -1.
            filterTypeValueViews[index].setText(filterTypeNameList.get(Math.max(filterSetting.getFilterType() - 1 , 0)));
            // The listener does not capture index; each dialog writes to the section at
            // sectionViewPager.getCurrentItem().
            filterTypeValueViews[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSingleChoiceDialog();
                }
            });
            filterFrequencyViews[index] = view.findViewById(R.id.filter_frequency_value);
            // Labels carry their units as text; updateView and onEQPointChanged rewrite them with
            // the same "Hz" and "dB" suffixes.
            filterFrequencyViews[index].setText(filterSetting.getFrequency() + "Hz");
            filterFrequencyViews[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFrequencyDialog();
                }
            });
            filterGainViews[index] = view.findViewById(R.id.filter_gain_value);
            filterGainViews[index].setText(filterSetting.getGain() + "dB");
            filterGainViews[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGainDialog();
                }
            });
            filterFactorViews[index] = view.findViewById(R.id.filter_factor_value);
            filterFactorViews[index].setText(filterSetting.getFactor() + "");
            filterFactorViews[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFactorDialog();
                }
            });
            sectionViews.add(view);
        }
        Context context = getContext();
        // Ten colors in section order, one per page title; onCreateView builds the same sequence
        // for the curve so a point and its tab share a color.
        sectionTitleColors.clear();
        sectionTitleColors.add(context.getColor(R.color.filter_title_color1));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color2));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color3));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color4));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color5));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color6));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color7));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color8));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color9));
        sectionTitleColors.add(context.getColor(R.color.filter_title_color10));
    }



    /**
     * Kept as a field so the confirm and cancel handlers can dismiss it and onStop can close it if
     * still showing.
     */
    private AlertDialog factorDialog;

    /**
     * Accepts a factor from 0.1 to 10.0 inclusive. For example, "2.5" is stored and shown, "12"
     * fails the range check, and "abc" or an empty field throws NumberFormatException; the last
     * two cases end at the error toast.
     */
    private void showFactorDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_factor_dialog_layout , null);
        EditText filterFactorValueEt = view.findViewById(R.id.filter_factor_value_et);
        Button confirmButton = view.findViewById(R.id.confirm_action_bt);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String factorValue = filterFactorValueEt.getText().toString();
                Double valueFactor = null ;
                if (factorValue != null) {
                    try {
                        valueFactor = Double.parseDouble(factorValue);
                        if (valueFactor <= 10.0 && valueFactor >= 0.1) {
                            FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(sectionViewPager.getCurrentItem());
                            filterSetting.setFactor(valueFactor);
                            filterFactorViews[sectionViewPager.getCurrentItem()].setText("" + valueFactor);
                            // On success the order is: model, label, dismiss, push to the manager,
                            // redraw. The return skips the error toast below.
                            factorDialog.dismiss();
                            EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
                            paramEqualizerView.setFilters(parametricEqualizer.getFilterSettings());
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Reached on a parse failure or a value out of range; the dialog stays open so the
                // user can correct the input.
                Toast.makeText(getContext() , getContext().getString(R.string.input_error) , Toast.LENGTH_SHORT).show();
            }
        });
        Button cancelButton = view.findViewById(R.id.cancel_action_bt);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                factorDialog.dismiss();
            }
        });
        factorDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        factorDialog.show();
    }

    private AlertDialog frequencyDialog;

    /**
     * Frequency must parse as an integer from 20 to 20000 inclusive; a decimal such as "1000.5"
     * makes parseInt throw and ends at the toast.
     */
    private void showFrequencyDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_frequency_dialog_layout , null);
        EditText filterFrequencyValueEt = view.findViewById(R.id.filter_frequency_value_et);
        Button confirmButton = view.findViewById(R.id.confirm_action_bt);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String frequencyValue = filterFrequencyValueEt.getText().toString();
                Integer valueFrequency = null ;
                if (frequencyValue != null) {
                    try {
                        valueFrequency = Integer.parseInt(frequencyValue);
                        if (valueFrequency <= 20000 && valueFrequency >= 20) {
                            FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(sectionViewPager.getCurrentItem());
                            filterSetting.setFrequency(valueFrequency);
                            filterFrequencyViews[sectionViewPager.getCurrentItem()].setText(valueFrequency + "Hz");
                            frequencyDialog.dismiss();
                            EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
                            paramEqualizerView.setFilters(parametricEqualizer.getFilterSettings());
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Same fall-through as the other dialogs: the dialog stays open and nothing is
                // written to the model.
                Toast.makeText(getContext() , "Input is wrong!" , Toast.LENGTH_SHORT).show();
            }
        });
        Button cancelButton = view.findViewById(R.id.cancel_action_bt);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frequencyDialog.dismiss();
            }
        });
        frequencyDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        frequencyDialog.show();
    }

    private AlertDialog gainDialog;

    /**
     * The watcher below clamps and trims the text while typing, and confirm checks the range again
     * before writing the gain.
     */
    private void showGainDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_gain_dialog_layout , null);
        EditText filterGainValueEt = view.findViewById(R.id.filter_gain_value_et);
        filterGainValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
                // Empty text and a lone "-" are let through untouched, so the user can clear the
                // field or start typing a negative number.
                if (!inputStr.isEmpty() && !inputStr.equals("-")) {
                    try {
                        double value = Double.parseDouble(inputStr);

                        // setText here fires afterTextChanged again; the replacement text parses
                        // to exactly -24 or 12 with one decimal, so the second pass changes
                        // nothing and the recursion stops. Selection 3 puts the cursor after
                        // "-24", and selection 2 after "12".
                        if (value < -24) {
                            filterGainValueEt.setText("-24.0");
                            filterGainValueEt.setSelection(3);
                        } else if (value > 12) {
                            filterGainValueEt.setText("12.0");
                            filterGainValueEt.setSelection(2);
                        } else {
                            // Keeps one decimal digit by truncation, not rounding: "3.456" becomes
                            // "3.4". The re-fired watcher then sees "3.4" and leaves it.
                            String[] parts = inputStr.split("\\.");
                            if (parts.length > 1 && parts[1].length() > 1) {
                                inputStr = parts[0] + "." + parts[1].charAt(0);
                                filterGainValueEt.setText(inputStr);
                                filterGainValueEt.setSelection(inputStr.length());
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Text that does not parse, such as "." or "1.2.3", is replaced with "0"
                        // and the cursor moved after it.
                        filterGainValueEt.setText("0");
                        filterGainValueEt.setSelection(1);
                    }
                }
            }
        });
        Button confirmButton = view.findViewById(R.id.confirm_action_bt);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range check is repeated on confirm because the watcher lets "" and "-"
                // through; both make parseDouble throw and end at the toast.
                String gainValue = filterGainValueEt.getText().toString();
                Double valueGain = null ;
                try {
                    valueGain = Double.parseDouble(gainValue);
                    if (valueGain <= 12.0 && valueGain >= -24) {
                        FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(sectionViewPager.getCurrentItem());
                        filterSetting.setGain(valueGain);
                        filterGainViews[sectionViewPager.getCurrentItem()].setText(valueGain + "dB");
                        gainDialog.dismiss();
                        paramEqualizerView.setFilters(parametricEqualizer.getFilterSettings());
                        EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getContext() , getContext().getString(R.string.input_error) , Toast.LENGTH_SHORT).show();
            }
        });
        Button cancelButton = view.findViewById(R.id.cancel_action_bt);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gainDialog.dismiss();
            }
        });
        gainDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        gainDialog.show();
    }

    private AlertDialog singleChoiceDialog;
    /**
     * Picking row i sets filter type i + 1, the inverse of the Math.max(type - 1, 0) lookup used
     * for the label. The dialog closes on the pick with no confirm step.
     */
    private void showSingleChoiceDialog() {
        FilterAdapter filterAdapter = new FilterAdapter(getContext() , filterTypeNameList);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fiter_type_layout , null);
        ListView filterTypeList = view.findViewById(R.id.filter_type_list);
        filterTypeList.setAdapter(filterAdapter);
        filterTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(sectionViewPager.getCurrentItem());
                filterSetting.setFilterType(i + 1);
                filterTypeValueViews[sectionViewPager.getCurrentItem()].setText(filterTypeNameList.get(i));
                singleChoiceDialog.dismiss();
                paramEqualizerView.setFilters(parametricEqualizer.getFilterSettings());
                EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
            }
        });
        singleChoiceDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        singleChoiceDialog.show();
    }
    /**
     * Layout inflated as the root in onCreateView.
     */
    public int getLayoutId() {
        return R.layout.fragment_parametric_eq_type;
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was built with the
     * no-argument constructor and no arguments were set.
     */
    public CharSequence getTitle() {
        return requireArguments().getString("title");
    }
    /**
     * List adapter for single-choice dialogs, used both for filter types and for the preset menu
     * in showEqMenu.
     */
    public class FilterAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<String> filterDataList;

        public FilterAdapter(Context context , List<String> filterDataList){
            this.filterDataList = filterDataList;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list shows as an empty list instead of throwing.
            if (filterDataList != null) {
                return filterDataList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return filterDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = mInflater.inflate(R.layout.filter_type_item, null);
            TextView filterIdTv = view.findViewById(R.id.filter_type_id);
            TextView filterNameTv = view.findViewById(R.id.filter_type_name);
            // Shows position + 1, matching the 1-based filter type that showSingleChoiceDialog
            // stores.
            filterIdTv.setText((i+1)+"");
            filterNameTv.setText((String)getItem(i));
            return view;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if no arguments were supplied, because requireArguments is used here.
        settingIndex = requireArguments().getInt("settingIndex");
        String[] filterNames = getResources().getStringArray(R.array.param_filter_type_entries);
        filterTypeNameList = new ArrayList<>();
        filterTypeNameList.addAll(Arrays.asList(filterNames));
        // The returned instance is the one all edit paths mutate in place and send back through
        // updateParamEq.
        parametricEqualizer = EqualizerManager.getInstance().getParametricEqualizerByIndex(settingIndex);
        Log.i("TAG" , "update PEQ: " + parametricEqualizer);
        customDefaultParametricEqualizers = EqualizerManager.getInstance().getCustomDefaultParametricEqualizers();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // An empty listener still makes the root clickable, so taps outside the child views are
        // consumed here.
        rootView.findViewById(R.id.layout_root).setOnClickListener(view -> {

        });
        sectionTab = rootView.findViewById(R.id.parametric_eq_section_tab);
        sectionViewPager = rootView.findViewById(R.id.parametric_eq_section_view_pager);
        gainSeekBar = rootView.findViewById(R.id.total_gain_bar);
        // Must run before the adapter is built, since the adapter receives the lists that this
        // call fills.
        initSectionViews();
        parametricSectionPagerAdapter = new ParametricSectionPagerAdapter(getContext(), sectionViews , sectionTitleColors);
        sectionViewPager.setAdapter(parametricSectionPagerAdapter);
        sectionTab.setupWithViewPager(sectionViewPager);
        sectionTab.addOnTabSelectedListener(mOnTabSelectedListener);
        paramEqualizerView = rootView.findViewById(R.id.parametric_eq_surface_view);
        // Fetched again so the views bind to the manager's current instance for settingIndex,
        // replacing the one from onCreate.
        parametricEqualizer = EqualizerManager.getInstance().getParametricEqualizerByIndex(settingIndex);
        // Ten colors in filter order, the same sequence as sectionTitleColors, so curve point i
        // and tab i match.
        int[] colors = new int[]{getResources().getColor(R.color.filter_title_color1), getResources().getColor(R.color.filter_title_color2), getResources().getColor(R.color.filter_title_color3), getResources().getColor(R.color.filter_title_color4), getResources().getColor(R.color.filter_title_color5), getResources().getColor(R.color.filter_title_color6), getResources().getColor(R.color.filter_title_color7), getResources().getColor(R.color.filter_title_color8), getResources().getColor(R.color.filter_title_color9), getResources().getColor(R.color.filter_title_color10)};
        paramEqualizerView.setColors(colors);
        paramEqualizerView.setFilters(parametricEqualizer.getFilterSettings());
        paramEqualizerView.setOnEQPointChangeListener(this);
        gainSeekBar.setGain(parametricEqualizer.getTotalGain());
        paramEqualizerView.setTotalGain(parametricEqualizer.getTotalGain());
        // The gain bar updates the model, the curve's total gain and the manager together; the
        // lambda returns null because the listener type expects a return value.
        gainSeekBar.setOnGainChangeListener(value -> {
            parametricEqualizer.setTotalGain(value);
            paramEqualizerView.setTotalGain(value);
            EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
        return null;
        });
        // Paired with the removal in onDestroyView so the manager does not call resetParamEqStatus
        // into a destroyed view hierarchy.
        EqualizerManager.getInstance().addEqStatusChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EqualizerManager.getInstance().removeEqStatusChangeListener(this);
    }

    /**
     * 各通道手势移动并触发的回调
     * @param p 点
     */
    @Override
    public void onEQPointChanged(ParamEqualizerView.EQPoint p) {
        // A drag jumps the pager to the dragged section without animation, then copies only
        // frequency and gain into labels and model; type and factor are left unchanged.
        sectionViewPager.setCurrentItem(p.getId(), false);
        filterFrequencyViews[p.getId()].setText(p.getFrequency() + "Hz");
        filterGainViews[p.getId()].setText(p.getGain() + "dB");
        parametricEqualizer.getFilterSettings().get(p.getId()).setFrequency(p.getFrequency());
        parametricEqualizer.getFilterSettings().get(p.getId()).setGain(p.getGain());
        EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
    }

    /**
     * Moves the pager to the tapped tab's page without animation; reselect and unselect need no
     * action.
     */
    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        public void onTabReselected(TabLayout.Tab tab) {
        }

        public void onTabSelected(TabLayout.Tab tab) {
            sectionViewPager.setCurrentItem(tab.getPosition() , false);
        }

        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Any status change from the manager reloads and redraws the equalizer through
     * resetParamEqStatus.
     */
    @Override
    public void onStatusChanged(int status) {
        resetParamEqStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any dialog still showing so none outlives the visible fragment; each check covers
        // a dialog that was never opened and is still null.
        if (singleChoiceDialog !=null && singleChoiceDialog.isShowing()) {
            singleChoiceDialog.dismiss();
        }
        if (frequencyDialog !=null && frequencyDialog.isShowing()) {
            frequencyDialog.dismiss();
        }
        if (gainDialog !=null && gainDialog.isShowing()) {
            gainDialog.dismiss();
        }
        if (factorDialog !=null && factorDialog.isShowing()) {
            factorDialog.dismiss();
        }
        if (defaultParamEqSettingsDialog !=null && defaultParamEqSettingsDialog.isShowing()) {
            defaultParamEqSettingsDialog.dismiss();
        }
    }

    /**
     * Does nothing before onCreateView has set paramEqualizerView. Otherwise it re-fetches the
     * equalizer for settingIndex, redraws the curve, rewrites the labels and pushes the result
     * back to the manager.
     */
    public void resetParamEqStatus() {
        if (paramEqualizerView !=null) {
            parametricEqualizer = EqualizerManager.getInstance().getParametricEqualizerByIndex(settingIndex);
            paramEqualizerView.setFilters(parametricEqualizer.getFilterSettings());
            updateView();
            EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
        }
    }

    private AlertDialog defaultParamEqSettingsDialog;
    /**
     * Row 0 is "Default" and maps to the manager's default equalizer for settingIndex; row i > 0
     * maps to customDefaultParametricEqualizers.get(i - 1). For example, row 2 picks preset 1. The
     * header of the reused layout is set to "EQ:".
     */
    public void showEqMenu() {
        List<String> customNames = new ArrayList<>();
        customNames.add("Default");
        for (ParametricEqualizer eq: customDefaultParametricEqualizers) {
            customNames.add(eq.getName());
        }

        FilterAdapter filterAdapter = new FilterAdapter(getContext() , customNames);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fiter_type_layout , null);
        ListView filterTypeList = view.findViewById(R.id.filter_type_list);
        ((TextView)view.findViewById(R.id.filter_type)).setText("EQ:");
        filterTypeList.setAdapter(filterAdapter);
        filterTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ParametricEqualizer equalizer = null;
                if (i == 0) {
                    equalizer = EqualizerManager.getInstance().getDefaultParametricEqualizerByIndex(settingIndex);
                } else {
                    equalizer = customDefaultParametricEqualizers.get(i -1);
                }
                // Copies the chosen preset into the existing equalizer object instead of replacing
                // the reference, so the instance held here is the one redrawn and sent to
                // updateParamEq.
                parametricEqualizer.copyNoId(equalizer);
                paramEqualizerView.setFilters(parametricEqualizer.getFilterSettings());
                updateView();
                EqualizerManager.getInstance().updateParamEq(parametricEqualizer);
                defaultParamEqSettingsDialog.dismiss();
            }
        });
        defaultParamEqSettingsDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        defaultParamEqSettingsDialog.show();
    }

    /**
     * Rewrites every section's switch colors and value labels from the model, with the same
     * formats as initSectionViews; it needs initSectionViews to have filled the view arrays first.
     */
    public void updateView() {
        for (int i = 0; i < SECTION_COUNT; i++) {
            FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(i);
            if (filterSwitchViews[i].isChecked()){
                filterSectionSwitchOffText[i].setTextColor(getContext().getColor(R.color.settings_switch_off_color));
                filterSectionSwitchOnText[i].setTextColor(getContext().getColor(R.color.settings_switch_on_color));
            } else {
                filterSectionSwitchOffText[i].setTextColor(getContext().getColor(R.color.settings_switch_on_color));
                filterSectionSwitchOnText[i].setTextColor(getContext().getColor(R.color.settings_switch_off_color));
            }
            // Same 1-based type to 0-based name mapping as in initSectionViews, with types at or
            // below 0 clamped to the first name.
            filterTypeValueViews[i].setText(filterTypeNameList.get(Math.max(filterSetting.getFilterType() - 1 , 0)));
            filterFrequencyViews[i].setText(filterSetting.getFrequency() + "Hz");
            filterGainViews[i].setText(filterSetting.getGain() + "dB");
            filterFactorViews[i].setText(filterSetting.getFactor() + "");
        }
    }
}
