/*
 * Holds int constants that name drawable resources for code in com.ralsatia.library_base, so
 * callers can pass a name such as R$drawable.ic_search to any Android API that takes a drawable
 * resource ID instead of writing the raw number. The class has only static final fields and a
 * private constructor, so it holds no mutable state and needs no call order. Each value is a
 * compile-time constant, which Java copies into every class that reads it. A class compiled
 * against an earlier value therefore keeps that old number until it is itself recompiled.
 */
package com.ralsatia.library_base;

/**
 * Being final and having only a private constructor, the class cannot be subclassed or created
 * from outside, and is used only through its static fields. Since every field is a constant
 * expression, the fields may also serve as case labels in a switch over a drawable ID.
 */
public final class R$drawable {
  /**
   * Every value in this class starts with the same high half, 0x7f07, and only the low 16 bits
   * differ. They rise in the same order as the sorted names: this field is 0x003b and the next is
   * 0x003c.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07003b;

  public static final int abc_action_bar_item_background_material = 0x7f07003c;

  public static final int abc_btn_borderless_material = 0x7f07003d;

  public static final int abc_btn_check_material = 0x7f07003e;

  public static final int abc_btn_check_material_anim = 0x7f07003f;

  /**
   * The suffixes 000 and 015 here are not reflected in the values, which still rise by exactly
   * one, from 0x7f070040 to 0x7f070041; the digits in a name say nothing about its ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070040;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070041;

  public static final int abc_btn_colored_material = 0x7f070042;

  public static final int abc_btn_default_mtrl_shape = 0x7f070043;

  public static final int abc_btn_radio_material = 0x7f070044;

  public static final int abc_btn_radio_material_anim = 0x7f070045;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070046;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070047;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070048;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070049;

  public static final int abc_cab_background_internal_bg = 0x7f07004a;

  public static final int abc_cab_background_top_material = 0x7f07004b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07004c;

  public static final int abc_control_background_material = 0x7f07004d;

  public static final int abc_dialog_material_background = 0x7f07004e;

  public static final int abc_edit_text_material = 0x7f07004f;

  public static final int abc_ic_ab_back_material = 0x7f070050;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070051;

  public static final int abc_ic_clear_material = 0x7f070052;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070053;

  public static final int abc_ic_go_search_api_material = 0x7f070054;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070055;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070056;

  public static final int abc_ic_menu_overflow_material = 0x7f070057;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070058;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070059;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07005a;

  public static final int abc_ic_search_api_material = 0x7f07005b;

  public static final int abc_ic_voice_search_api_material = 0x7f07005c;

  public static final int abc_item_background_holo_dark = 0x7f07005d;

  public static final int abc_item_background_holo_light = 0x7f07005e;

  public static final int abc_list_divider_material = 0x7f07005f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070060;

  public static final int abc_list_focused_holo = 0x7f070061;

  public static final int abc_list_longpressed_holo = 0x7f070062;

  public static final int abc_list_pressed_holo_dark = 0x7f070063;

  public static final int abc_list_pressed_holo_light = 0x7f070064;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070065;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070066;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070067;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070068;

  public static final int abc_list_selector_holo_dark = 0x7f070069;

  public static final int abc_list_selector_holo_light = 0x7f07006a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07006b;

  public static final int abc_popup_background_mtrl_mult = 0x7f07006c;

  public static final int abc_ratingbar_indicator_material = 0x7f07006d;

  public static final int abc_ratingbar_material = 0x7f07006e;

  public static final int abc_ratingbar_small_material = 0x7f07006f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070070;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070071;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070072;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070073;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070074;

  public static final int abc_seekbar_thumb_material = 0x7f070075;

  public static final int abc_seekbar_tick_mark_material = 0x7f070076;

  public static final int abc_seekbar_track_material = 0x7f070077;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070078;

  public static final int abc_spinner_textfield_background_material = 0x7f070079;

  public static final int abc_star_black_48dp = 0x7f07007a;

  public static final int abc_star_half_black_48dp = 0x7f07007b;

  public static final int abc_switch_thumb_material = 0x7f07007c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07007d;

  public static final int abc_tab_indicator_material = 0x7f07007e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07007f;

  public static final int abc_text_cursor_material = 0x7f070080;

  public static final int abc_text_select_handle_left_mtrl = 0x7f070081;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f070082;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070083;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070084;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070085;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070086;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070087;

  public static final int abc_textfield_search_material = 0x7f070088;

  /**
   * abc_vector_test is 0x7f070089, but the next declared value is 0x7f07008c, so 0x7f07008a and
   * 0x7f07008b belong to no field here. Because of gaps like this, code must never compute an ID
   * by adding an offset to a neighbouring field.
   */
  public static final int abc_vector_test = 0x7f070089;

  public static final int avd_hide_password = 0x7f07008c;

  public static final int avd_show_password = 0x7f07008d;

  public static final int bar_arrows_left_black = 0x7f07008e;

  public static final int bar_arrows_left_white = 0x7f07008f;

  /**
   * The values jump from 0x7f07008f to 0x7f070097, leaving the seven values 0x7f070090 to
   * 0x7f070096 unnamed in this class. If Resources.getDrawable is given an ID with no matching
   * resource, it throws Resources.NotFoundException.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070097;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070098;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070099;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07009a;

  public static final int btn_radio_off_mtrl = 0x7f07009b;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07009c;

  public static final int btn_radio_on_mtrl = 0x7f07009d;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07009e;

  /**
   * The button_dialogx_ fields come in _light and _night pairs with adjacent values, for example
   * 0x7f0700a1 and 0x7f0700a2. Code that picks one of a pair should name the field it wants rather
   * than add one to the other, since the values only follow the sort order of the names.
   */
  public static final int button_dialogx_ios_bottom_light = 0x7f0700a1;

  public static final int button_dialogx_ios_bottom_night = 0x7f0700a2;

  public static final int button_dialogx_ios_center_light = 0x7f0700a3;

  public static final int button_dialogx_ios_center_night = 0x7f0700a4;

  public static final int button_dialogx_ios_left_light = 0x7f0700a5;

  public static final int button_dialogx_ios_left_night = 0x7f0700a6;

  public static final int button_dialogx_ios_light = 0x7f0700a7;

  public static final int button_dialogx_ios_night = 0x7f0700a8;

  public static final int button_dialogx_ios_right_light = 0x7f0700a9;

  public static final int button_dialogx_ios_right_night = 0x7f0700aa;

  public static final int button_dialogx_ios_top_light = 0x7f0700ab;

  public static final int button_dialogx_ios_top_night = 0x7f0700ac;

  public static final int button_dialogx_material_light = 0x7f0700ad;

  public static final int button_dialogx_material_night = 0x7f0700ae;

  /**
   * A gap of eleven unnamed values, 0x7f0700af to 0x7f0700b9, separates the last button_dialogx_
   * field from this one.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0700ba;

  public static final int design_fab_background = 0x7f0700bb;

  public static final int design_ic_visibility = 0x7f0700bc;

  public static final int design_ic_visibility_off = 0x7f0700bd;

  public static final int design_password_eye = 0x7f0700be;

  public static final int design_snackbar_background = 0x7f0700bf;

  /**
   * Like the button fields, these two mark their variants with a suffix, but here the suffixes are
   * _dark and _light, not _night and _light. A name built by swapping suffixes has to follow each
   * group's own pattern.
   */
  public static final int editbox_dialogx_ios_dark = 0x7f0700c1;

  public static final int editbox_dialogx_ios_light = 0x7f0700c2;

  /**
   * This is the largest gap so far: from 0x7f0700c2 to 0x7f070104 there are 65 values, 0x7f0700c3
   * through 0x7f070103, with no field here.
   */
  public static final int ic_clock_black_24dp = 0x7f070104;

  public static final int ic_del = 0x7f070107;

  public static final int ic_keyboard_black_24dp = 0x7f070127;

  public static final int ic_mtrl_checked_circle = 0x7f07012d;

  public static final int ic_mtrl_chip_checked_black = 0x7f07012e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07012f;

  public static final int ic_mtrl_chip_close_circle = 0x7f070130;

  /**
   * ic_place_holder (0x7f070140) and ic_portrait_default (0x7f070145) are five apart, so the four
   * values between them have no name here.
   */
  public static final int ic_place_holder = 0x7f070140;

  public static final int ic_portrait_default = 0x7f070145;

  public static final int ic_search = 0x7f070152;

  /**
   * input_delete_ic follows ic_search after 32 unnamed values, 0x7f070153 to 0x7f070172.
   */
  public static final int input_delete_ic = 0x7f070173;

  public static final int material_cursor_drawable = 0x7f070176;

  public static final int material_ic_calendar_black_24dp = 0x7f070177;

  public static final int material_ic_clear_black_24dp = 0x7f070178;

  public static final int material_ic_edit_black_24dp = 0x7f070179;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07017a;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07017b;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07017c;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07017d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07017e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07017f;

  public static final int mtrl_dialog_background = 0x7f070181;

  public static final int mtrl_dropdown_arrow = 0x7f070182;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070183;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070184;

  public static final int mtrl_ic_cancel = 0x7f070185;

  public static final int mtrl_ic_error = 0x7f070186;

  public static final int mtrl_popupmenu_background = 0x7f070187;

  public static final int mtrl_popupmenu_background_dark = 0x7f070188;

  public static final int mtrl_tabs_default_indicator = 0x7f070189;

  /**
   * Five values, 0x7f07018a to 0x7f07018e, are skipped between mtrl_tabs_default_indicator and
   * this field.
   */
  public static final int navigation_empty_icon = 0x7f07018f;

  public static final int notification_action_background = 0x7f070191;

  public static final int notification_bg = 0x7f070192;

  public static final int notification_bg_low = 0x7f070193;

  public static final int notification_bg_low_normal = 0x7f070194;

  public static final int notification_bg_low_pressed = 0x7f070195;

  public static final int notification_bg_normal = 0x7f070196;

  public static final int notification_bg_normal_pressed = 0x7f070197;

  public static final int notification_icon_background = 0x7f070198;

  public static final int notification_template_icon_bg = 0x7f070199;

  public static final int notification_template_icon_low_bg = 0x7f07019a;

  public static final int notification_tile_bg = 0x7f07019b;

  public static final int notify_panel_notification_icon_bg = 0x7f07019c;

  /**
   * password_off_ic and password_on_ic take the adjacent values 0x7f07019d and 0x7f07019e. Callers
   * switching between them must still name each field rather than rely on their order.
   */
  public static final int password_off_ic = 0x7f07019d;

  public static final int password_on_ic = 0x7f07019e;

  /**
   * The values jump from 0x7f07019e to 0x7f0701f3, leaving 84 values, 0x7f07019f to 0x7f0701f2,
   * with no name in this class.
   */
  public static final int rect_dialogx_ios_bottom_light = 0x7f0701f3;

  public static final int rect_dialogx_ios_bottom_night = 0x7f0701f4;

  public static final int rect_dialogx_ios_left_light = 0x7f0701f5;

  public static final int rect_dialogx_ios_left_night = 0x7f0701f6;

  public static final int rect_dialogx_ios_light = 0x7f0701f7;

  /**
   * Here the pairing is not uniform: the first variant has no suffix and only the second ends in
   * _night, so a name made by replacing _light with _night would not reach this pair. The same
   * holds for the poptip_bkg fields below.
   */
  public static final int rect_dialogx_ios_menu_split_divider = 0x7f0701f8;

  public static final int rect_dialogx_ios_menu_split_divider_night = 0x7f0701f9;

  public static final int rect_dialogx_ios_night = 0x7f0701fa;

  public static final int rect_dialogx_ios_poptip_bkg = 0x7f0701fb;

  public static final int rect_dialogx_ios_poptip_bkg_night = 0x7f0701fc;

  public static final int rect_dialogx_ios_right_light = 0x7f0701fd;

  public static final int rect_dialogx_ios_right_night = 0x7f0701fe;

  public static final int rect_dialogx_ios_top_light = 0x7f0701ff;

  public static final int rect_dialogx_ios_top_night = 0x7f070200;

  /**
   * The rect_dialogx_material_ fields use the _light and _night suffixes after bkg, so the
   * _bkg_light and _bkg_night pairs sit next to each other at 0x7f070201 and 0x7f070202.
   */
  public static final int rect_dialogx_material_bkg_light = 0x7f070201;

  public static final int rect_dialogx_material_bkg_night = 0x7f070202;

  public static final int rect_dialogx_material_bottom_bkg_light = 0x7f070203;

  public static final int rect_dialogx_material_bottom_bkg_night = 0x7f070204;

  public static final int rect_dialogx_material_button_light_forword = 0x7f070205;

  public static final int rect_dialogx_material_button_night_forword = 0x7f070206;

  public static final int rect_dialogx_material_dialogtap = 0x7f070207;

  public static final int rect_dialogx_material_dialogtap_night = 0x7f070208;

  public static final int rect_dialogx_material_menu_split_divider = 0x7f070209;

  public static final int rect_dialogx_material_menu_split_divider_night = 0x7f07020a;

  public static final int rect_dialogx_material_poptip_bkg = 0x7f07020b;

  public static final int rect_dialogx_material_poptip_bkg_night = 0x7f07020c;

  /**
   * After rect_dialogx_material_poptip_bkg_night at 0x7f07020c, five values up to 0x7f070211 are
   * skipped. This pair then marks its second variant with _dark rather than _night.
   */
  public static final int scrollbar_dialogx_vertical = 0x7f070212;

  public static final int scrollbar_dialogx_vertical_dark = 0x7f070213;

  /**
   * The four status_ fields hold the consecutive values 0x7f070225 to 0x7f070228, reached after a
   * gap of seventeen values from 0x7f070214.
   */
  public static final int status_empty_ic = 0x7f070225;

  public static final int status_error_ic = 0x7f070226;

  public static final int status_nerwork_ic = 0x7f070227;

  public static final int status_order_ic = 0x7f070228;

  /**
   * test_custom_background is declared like every other field and resolves the same way, even
   * though its name differs in style from the others.
   */
  public static final int test_custom_background = 0x7f07022d;

  /**
   * The last two values, 0x7f070230 and 0x7f070231, follow a gap of two values after
   * test_custom_background. Any field added later must take a value not used above, because two
   * fields sharing an ID could not be told apart by callers.
   */
  public static final int tooltip_frame_dark = 0x7f070230;

  public static final int tooltip_frame_light = 0x7f070231;

  /**
   * The private constructor keeps the class from being instantiated, since nothing in it needs an
   * instance. Its body is empty because the class has nothing to set up.
   */
  private R$drawable() {
  }
}
