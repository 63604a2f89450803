// A stand-in for the city picker dialog: it lists the provinces, then the regions of the one picked, and reports the choice, because the city picker library is not served here.
package com.lljjcoder.style.citycustome;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a dialog with one list at a time, first the provinces and then the regions under each
 * pick, down to the depth the wheel type sets, where the library's picker shows up to three wheels
 * side by side in a popup. A pick on the last level, or on an entry with no regions under it,
 * reports the choice at once without a confirm.
 */
public class CustomCityPicker {
    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;

    private Dialog dialog;
    private TextView pathView;
    private ListView listView;
    private final CustomCityData[] chosen = new CustomCityData[3];
    private int level;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (config == null) {
            config = new CustomConfig.Builder().build();
        }
        chosen[0] = find(itemsOf(0), config.getDefaultProvinceName());
        chosen[1] = find(children(chosen[0]), config.getDefaultCityName());
        chosen[2] = find(children(chosen[1]), config.getDefaultDistrict());
        level = 0;
        if (dialog == null) {
            dialog = createDialog();
        }
        showLevel();
        dialog.show();
    }

    private Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(config.getCancelText(), config.getCancelTextColor(), config.getCancelTextSize(), pad);
        pathView = new TextView(context);
        pathView.setGravity(Gravity.CENTER);
        pathView.setSingleLine(true);
        TextView confirm = button(config.getConfirmText(), config.getConfirmTextColor(), config.getConfirmTextSize(), pad);
        header.addView(cancel);
        header.addView(pathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(confirm);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setDivider(new ColorDrawable(Color.parseColor(config.getLineColor())));
        listView.setDividerHeight(config.getLineHeigh());
        int height = (int) (config.getVisibleItems() * 44 * density);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!config.isShowBackground()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        return d;
    }

    private TextView button(String text, String color, int size, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int levels() {
        CustomConfig.WheelType type = config.getWheelType();
        return type == CustomConfig.WheelType.PRO ? 1 : type == CustomConfig.WheelType.PRO_CITY ? 2 : 3;
    }

    private List<? extends CustomCityData> itemsOf(int level) {
        if (level == 0) {
            return config.getCityData() == null ? new ArrayList<CustomCityData>() : config.getCityData();
        }
        return children(chosen[level - 1]);
    }

    private void pick(int position) {
        chosen[level] = itemsOf(level).get(position);
        for (int i = level + 1; i < chosen.length; i++) {
            chosen[i] = find(children(chosen[i - 1]), null);
        }
        if (level + 1 < levels() && !children(chosen[level]).isEmpty()) {
            level++;
            showLevel();
        } else {
            finish();
        }
    }

    private void finish() {
        dialog.dismiss();
        if (listener != null) {
            int levels = levels();
            listener.onSelected(chosen[0], levels > 1 ? chosen[1] : null, levels > 2 ? chosen[2] : null);
        }
    }

    private void showLevel() {
        List<String> names = new ArrayList<>();
        for (CustomCityData data : itemsOf(level)) {
            names.add(data.getName());
        }
        ArrayAdapter<String> adapter;
        if (config.getCustomItemLayout() == 0) {
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        } else if (config.getCustomItemTextViewId() == 0) {
            adapter = new ArrayAdapter<>(context, config.getCustomItemLayout(), names);
        } else {
            adapter = new ArrayAdapter<>(context, config.getCustomItemLayout(), config.getCustomItemTextViewId(), names);
        }
        listView.setAdapter(adapter);
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < level; i++) {
            path.append(chosen[i].getName()).append(' ');
        }
        pathView.setText(path.toString().trim());
    }

    private static List<? extends CustomCityData> children(CustomCityData data) {
        List<CustomCityData> list = data == null ? null : data.getList();
        return list == null ? new ArrayList<CustomCityData>() : list;
    }

    private static CustomCityData find(List<? extends CustomCityData> list, String name) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (CustomCityData data : list) {
            if (name != null && name.equals(data.getName())) {
                return data;
            }
        }
        return list.get(0);
    }
}
