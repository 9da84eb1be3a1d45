/*
 * Gathers 343 named int identifiers as static final fields of one class with no methods, so any
 * code reads them directly by name. Every value carries the same high half 0x7F07, and the low 16
 * bits climb strictly from 0x001D to 0x0185 as the names advance in character-code order, skipping
 * a handful of slots. Most fields are compile-time constants, which Java copies into each class
 * that reads them. Sixteen are blank finals that the static block at the end fills, so reads of
 * those go through this class at run time. No field refers to another, so initialization order
 * among them does not matter.
 */
package app.ui.animator;

/**
 * Final and without instance members, so the class acts only as a namespace for the values below.
 * Two orders line up across the whole list: names ascend by character code and values ascend with
 * them, which also means no two fields share a value. With 343 fields spread over the 361 slots
 * from 0x1D to 0x185, exactly 18 slots are left unused.
 */
public final class ResourceIds {
  /**
   * Lowest value in the list. The shared high half gives 0x7F070000 = 2131165184, and the low half
   * 0x1D adds 29, so this field holds 2131165213. The top byte 0x7F is below 0x80, so the sign bit
   * stays clear and each value here is a positive int.
   */
  public static final int abc_action_bar_content_inset_material = 0x7F07001D;
  public static final int abc_action_bar_content_inset_with_nav = 0x7F07001E;
  public static final int abc_action_bar_default_height_material = 0x7F07001F;
  public static final int abc_action_bar_default_padding_end_material = 0x7F070020;
  public static final int abc_action_bar_default_padding_start_material = 0x7F070021;
  public static final int abc_action_bar_elevation_material = 0x7F070022;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7F070023;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7F070024;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7F070025;
  public static final int abc_action_bar_stacked_max_height = 0x7F070026;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7F070027;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F070028;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7F070029;
  public static final int abc_action_button_min_height_material = 0x7F07002A;
  public static final int abc_action_button_min_width_material = 0x7F07002B;
  /**
   * Low halves rise by exactly one per line from the first field down to 0x6B, so within that run
   * a value equals 0x1D plus the field's offset. This is the sixteenth field: 0x1D + 15 = 0x2C.
   */
  public static final int abc_action_button_min_width_overflow_material = 0x7F07002C;
  public static final int abc_alert_dialog_button_bar_height = 0x7F07002D;
  public static final int abc_alert_dialog_button_dimen = 0x7F07002E;
  public static final int abc_button_inset_horizontal_material = 0x7F07002F;
  public static final int abc_button_inset_vertical_material = 0x7F070030;
  public static final int abc_button_padding_horizontal_material = 0x7F070031;
  public static final int abc_button_padding_vertical_material = 0x7F070032;
  public static final int abc_cascading_menus_min_smallest_width = 0x7F070033;
  public static final int abc_config_prefDialogWidth = 0x7F070034;
  public static final int abc_control_corner_material = 0x7F070035;
  public static final int abc_control_inset_material = 0x7F070036;
  public static final int abc_control_padding_material = 0x7F070037;
  public static final int abc_dialog_corner_radius_material = 0x7F070038;
  public static final int abc_dialog_fixed_height_major = 0x7F070039;
  public static final int abc_dialog_fixed_height_minor = 0x7F07003A;
  public static final int abc_dialog_fixed_width_major = 0x7F07003B;
  public static final int abc_dialog_fixed_width_minor = 0x7F07003C;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F07003D;
  public static final int abc_dialog_list_padding_top_no_title = 0x7F07003E;
  public static final int abc_dialog_min_width_major = 0x7F07003F;
  public static final int abc_dialog_min_width_minor = 0x7F070040;
  public static final int abc_dialog_padding_material = 0x7F070041;
  public static final int abc_dialog_padding_top_material = 0x7F070042;
  public static final int abc_dialog_title_divider_material = 0x7F070043;
  public static final int abc_disabled_alpha_material_dark = 0x7F070044;
  public static final int abc_disabled_alpha_material_light = 0x7F070045;
  public static final int abc_dropdownitem_icon_width = 0x7F070046;
  public static final int abc_dropdownitem_text_padding_left = 0x7F070047;
  public static final int abc_dropdownitem_text_padding_right = 0x7F070048;
  public static final int abc_edit_text_inset_bottom_material = 0x7F070049;
  public static final int abc_edit_text_inset_horizontal_material = 0x7F07004A;
  public static final int abc_edit_text_inset_top_material = 0x7F07004B;
  public static final int abc_floating_window_z = 0x7F07004C;
  public static final int abc_list_item_height_large_material = 0x7F07004D;
  public static final int abc_list_item_height_material = 0x7F07004E;
  public static final int abc_list_item_height_small_material = 0x7F07004F;
  public static final int abc_list_item_padding_horizontal_material = 0x7F070050;
  public static final int abc_panel_menu_list_width = 0x7F070051;
  public static final int abc_progress_bar_height_material = 0x7F070052;
  public static final int abc_search_view_preferred_height = 0x7F070053;
  public static final int abc_search_view_preferred_width = 0x7F070054;
  public static final int abc_seekbar_track_background_height_material = 0x7F070055;
  public static final int abc_seekbar_track_progress_height_material = 0x7F070056;
  public static final int abc_select_dialog_padding_start_material = 0x7F070057;
  public static final int abc_switch_padding = 0x7F070058;
  /**
   * The text-size group fills 0x59 through 0x6A, eighteen consecutive values, and ends one step
   * before the 0x6B that follows it.
   */
  public static final int abc_text_size_body_1_material = 0x7F070059;
  public static final int abc_text_size_body_2_material = 0x7F07005A;
  public static final int abc_text_size_button_material = 0x7F07005B;
  public static final int abc_text_size_caption_material = 0x7F07005C;
  public static final int abc_text_size_display_1_material = 0x7F07005D;
  public static final int abc_text_size_display_2_material = 0x7F07005E;
  public static final int abc_text_size_display_3_material = 0x7F07005F;
  public static final int abc_text_size_display_4_material = 0x7F070060;
  public static final int abc_text_size_headline_material = 0x7F070061;
  public static final int abc_text_size_large_material = 0x7F070062;
  public static final int abc_text_size_medium_material = 0x7F070063;
  public static final int abc_text_size_menu_header_material = 0x7F070064;
  public static final int abc_text_size_menu_material = 0x7F070065;
  public static final int abc_text_size_small_material = 0x7F070066;
  public static final int abc_text_size_subhead_material = 0x7F070067;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7F070068;
  public static final int abc_text_size_title_material = 0x7F070069;
  public static final int abc_text_size_title_material_toolbar = 0x7F07006A;
  public static final int action_bar_size = 0x7F07006B;
  /**
   * Value 0x6D follows the preceding 0x6B, so the low half 0x6C has no field in this list, and the
   * ascending order still holds across the skip.
   */
  public static final int appcompat_dialog_background_inset = 0x7F07006D;
  /**
   * Jumps from 0x6D to 0x71, leaving three slots, 0x6E to 0x70, without a name here.
   */
  public static final int cardview_compat_inset_shadow = 0x7F070071;
  public static final int cardview_default_elevation = 0x7F070072;
  public static final int cardview_default_radius = 0x7F070073;
  public static final int compat_button_inset_horizontal_material = 0x7F070074;
  public static final int compat_button_inset_vertical_material = 0x7F070075;
  public static final int compat_button_padding_horizontal_material = 0x7F070076;
  public static final int compat_button_padding_vertical_material = 0x7F070077;
  public static final int compat_control_corner_material = 0x7F070078;
  public static final int compat_notification_large_icon_max_height = 0x7F070079;
  public static final int compat_notification_large_icon_max_width = 0x7F07007A;
  /**
   * Last literal value, 0x7B, before the widest skip in the list: the next field takes 0x84, so
   * the eight slots 0x7C through 0x83 stay unused.
   */
  public static final int default_dimension = 0x7F07007B;
  /**
   * Blank final with no initializer; it takes 0x7F070084 (2131165184 + 132 = 2131165316) in the
   * static block. Because it is not a constant variable, a class reading it cannot inline the
   * number, and the read makes the JVM initialize this class first if that has not happened yet.
   */
  public static final int design_appbar_elevation;
  /**
   * Resumes at 0x85, right after the static-assigned 0x84, so the ascending sequence runs through
   * literal and static-assigned fields alike. Whether a field has an initializer says nothing
   * about where its value falls.
   */
  public static final int design_bottom_navigation_active_item_max_width = 0x7F070085;
  public static final int design_bottom_navigation_active_item_min_width = 0x7F070086;
  public static final int design_bottom_navigation_active_text_size = 0x7F070087;
  public static final int design_bottom_navigation_elevation = 0x7F070088;
  public static final int design_bottom_navigation_height = 0x7F070089;
  public static final int design_bottom_navigation_icon_size = 0x7F07008A;
  public static final int design_bottom_navigation_item_max_width = 0x7F07008B;
  public static final int design_bottom_navigation_item_min_width = 0x7F07008C;
  public static final int design_bottom_navigation_margin = 0x7F07008D;
  public static final int design_bottom_navigation_shadow_height = 0x7F07008E;
  public static final int design_bottom_navigation_text_size = 0x7F07008F;
  public static final int design_bottom_sheet_elevation = 0x7F070090;
  public static final int design_bottom_sheet_modal_elevation = 0x7F070091;
  /**
   * Blank final filled with 0x7F070092 (2131165330), the slot between its neighbours 0x91 and
   * 0x93. Java accepts only constant expressions as switch case labels and annotation element
   * values, so this field and the other fifteen without initializers cannot appear there, while
   * literal fields such as the one above can.
   */
  public static final int design_bottom_sheet_peek_height_min;
  public static final int design_fab_border_width = 0x7F070093;
  public static final int design_fab_elevation = 0x7F070094;
  public static final int design_fab_image_size = 0x7F070095;
  /**
   * This and the next field form a blank-final pair that the static block sets to 0x96 and 0x97,
   * bridging 0x95 above and 0x98 below.
   */
  public static final int design_fab_size_mini;
  public static final int design_fab_size_normal;
  public static final int design_fab_translation_z_hovered_focused = 0x7F070098;
  public static final int design_fab_translation_z_pressed = 0x7F070099;
  public static final int design_navigation_elevation = 0x7F07009A;
  public static final int design_navigation_icon_padding = 0x7F07009B;
  /**
   * Filled with 0x9C by the static block, between 0x9B above and 0x9D below.
   */
  public static final int design_navigation_icon_size;
  public static final int design_navigation_item_horizontal_padding = 0x7F07009D;
  public static final int design_navigation_item_icon_padding = 0x7F07009E;
  public static final int design_navigation_max_width = 0x7F07009F;
  public static final int design_navigation_padding_bottom = 0x7F0700A0;
  public static final int design_navigation_separator_vertical_padding = 0x7F0700A1;
  public static final int design_snackbar_action_inline_max_width = 0x7F0700A2;
  public static final int design_snackbar_action_text_color_alpha = 0x7F0700A3;
  public static final int design_snackbar_background_corner_radius = 0x7F0700A4;
  public static final int design_snackbar_elevation = 0x7F0700A5;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7F0700A6;
  public static final int design_snackbar_max_width = 0x7F0700A7;
  public static final int design_snackbar_min_width = 0x7F0700A8;
  public static final int design_snackbar_padding_horizontal = 0x7F0700A9;
  /**
   * Another blank-final pair, assigned 0xAA and 0xAB, which sit between 0xA9 above and 0xAC below.
   */
  public static final int design_snackbar_padding_vertical;
  public static final int design_snackbar_padding_vertical_2lines;
  public static final int design_snackbar_text_size = 0x7F0700AC;
  public static final int design_tab_max_width = 0x7F0700AD;
  public static final int design_tab_scrollable_min_width = 0x7F0700AE;
  public static final int design_tab_text_size = 0x7F0700AF;
  public static final int design_tab_text_size_2line = 0x7F0700B0;
  /**
   * Assigned 0xB1 in the static block, between 0xB0 and 0xB2.
   */
  public static final int design_textinput_caption_translate_y;
  /**
   * From here down to 0x167, every low half appears exactly once: 182 values in 182 fields,
   * counting those filled by the static block.
   */
  public static final int disabled_alpha_material_dark = 0x7F0700B2;
  public static final int disabled_alpha_material_light = 0x7F0700B3;
  public static final int fastscroll_default_thickness = 0x7F0700B4;
  public static final int fastscroll_margin = 0x7F0700B5;
  public static final int fastscroll_minimum_range = 0x7F0700B6;
  public static final int highlight_alpha_material_colored = 0x7F0700B7;
  public static final int highlight_alpha_material_dark = 0x7F0700B8;
  public static final int highlight_alpha_material_light = 0x7F0700B9;
  public static final int hint_alpha_material_dark = 0x7F0700BA;
  public static final int hint_alpha_material_light = 0x7F0700BB;
  public static final int hint_pressed_alpha_material_dark = 0x7F0700BC;
  public static final int hint_pressed_alpha_material_light = 0x7F0700BD;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F0700BE;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F0700BF;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7F0700C0;
  public static final int material_emphasis_disabled = 0x7F0700C1;
  public static final int material_emphasis_high_type = 0x7F0700C2;
  public static final int material_emphasis_medium = 0x7F0700C3;
  public static final int material_text_view_test_line_height = 0x7F0700C4;
  public static final int material_text_view_test_line_height_override = 0x7F0700C5;
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7F0700C6;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7F0700C7;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7F0700C8;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7F0700C9;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7F0700CA;
  public static final int mtrl_badge_horizontal_edge_offset = 0x7F0700CB;
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7F0700CC;
  public static final int mtrl_badge_radius = 0x7F0700CD;
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7F0700CE;
  public static final int mtrl_badge_text_size = 0x7F0700CF;
  public static final int mtrl_badge_with_text_radius = 0x7F0700D0;
  /**
   * Sorted before fab_bottom_margin because ordering is by character code. Uppercase 'O' is 0x4F
   * and '_' is 0x5F, so "fabO" precedes "fab_", and the values 0xD1 then 0xD2 follow the same
   * order.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7F0700D1;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7F0700D2;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7F0700D3;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F0700D4;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7F0700D5;
  public static final int mtrl_bottomappbar_height = 0x7F0700D6;
  public static final int mtrl_btn_corner_radius = 0x7F0700D7;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7F0700D8;
  public static final int mtrl_btn_disabled_elevation = 0x7F0700D9;
  public static final int mtrl_btn_disabled_z = 0x7F0700DA;
  public static final int mtrl_btn_elevation = 0x7F0700DB;
  public static final int mtrl_btn_focused_z = 0x7F0700DC;
  public static final int mtrl_btn_hovered_z = 0x7F0700DD;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7F0700DE;
  public static final int mtrl_btn_icon_padding = 0x7F0700DF;
  public static final int mtrl_btn_inset = 0x7F0700E0;
  public static final int mtrl_btn_letter_spacing = 0x7F0700E1;
  public static final int mtrl_btn_padding_bottom = 0x7F0700E2;
  public static final int mtrl_btn_padding_left = 0x7F0700E3;
  public static final int mtrl_btn_padding_right = 0x7F0700E4;
  public static final int mtrl_btn_padding_top = 0x7F0700E5;
  public static final int mtrl_btn_pressed_z = 0x7F0700E6;
  public static final int mtrl_btn_stroke_size = 0x7F0700E7;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7F0700E8;
  public static final int mtrl_btn_text_btn_padding_left = 0x7F0700E9;
  public static final int mtrl_btn_text_btn_padding_right = 0x7F0700EA;
  public static final int mtrl_btn_text_size = 0x7F0700EB;
  public static final int mtrl_btn_z = 0x7F0700EC;
  public static final int mtrl_calendar_action_height = 0x7F0700ED;
  public static final int mtrl_calendar_action_padding = 0x7F0700EE;
  public static final int mtrl_calendar_bottom_padding = 0x7F0700EF;
  public static final int mtrl_calendar_content_padding = 0x7F0700F0;
  public static final int mtrl_calendar_day_corner = 0x7F0700F1;
  /**
   * Takes 0xF2 from the static block, the slot between day_corner at 0xF1 above and the 0xF3
   * below.
   */
  public static final int mtrl_calendar_day_height;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7F0700F3;
  public static final int mtrl_calendar_day_today_stroke = 0x7F0700F4;
  public static final int mtrl_calendar_day_vertical_padding = 0x7F0700F5;
  public static final int mtrl_calendar_day_width = 0x7F0700F6;
  /**
   * Follows every day_ entry because '_' (0x5F) sorts before 's' (0x73), so "days" comes after
   * "day_" by character code, and its value 0xF7 comes after day_width's 0xF6.
   */
  public static final int mtrl_calendar_days_of_week_height = 0x7F0700F7;
  public static final int mtrl_calendar_dialog_background_inset = 0x7F0700F8;
  public static final int mtrl_calendar_header_content_padding = 0x7F0700F9;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7F0700FA;
  public static final int mtrl_calendar_header_divider_thickness = 0x7F0700FB;
  public static final int mtrl_calendar_header_height = 0x7F0700FC;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7F0700FD;
  public static final int mtrl_calendar_header_selection_line_height = 0x7F0700FE;
  public static final int mtrl_calendar_header_text_padding = 0x7F0700FF;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7F070100;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7F070101;
  public static final int mtrl_calendar_landscape_header_width = 0x7F070102;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7F070103;
  public static final int mtrl_calendar_month_horizontal_padding = 0x7F070104;
  public static final int mtrl_calendar_month_vertical_padding = 0x7F070105;
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7F070106;
  public static final int mtrl_calendar_navigation_height = 0x7F070107;
  public static final int mtrl_calendar_navigation_top_padding = 0x7F070108;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7F070109;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7F07010A;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7F07010B;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7F07010C;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7F07010D;
  public static final int mtrl_calendar_text_input_padding_top = 0x7F07010E;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7F07010F;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7F070110;
  public static final int mtrl_calendar_year_corner = 0x7F070111;
  public static final int mtrl_calendar_year_height = 0x7F070112;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7F070113;
  public static final int mtrl_calendar_year_vertical_padding = 0x7F070114;
  public static final int mtrl_calendar_year_width = 0x7F070115;
  public static final int mtrl_card_checked_icon_margin = 0x7F070116;
  public static final int mtrl_card_checked_icon_size = 0x7F070117;
  public static final int mtrl_card_corner_radius = 0x7F070118;
  public static final int mtrl_card_dragged_z = 0x7F070119;
  public static final int mtrl_card_elevation = 0x7F07011A;
  public static final int mtrl_card_spacing = 0x7F07011B;
  public static final int mtrl_chip_pressed_translation_z = 0x7F07011C;
  public static final int mtrl_chip_text_size = 0x7F07011D;
  /**
   * This field and the one two lines down are blank finals assigned 0x11E and 0x120, around the
   * literal 0x11F between them, so literal and static values alternate in this stretch.
   */
  public static final int mtrl_exposed_dropdown_menu_popup_elevation;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7F07011F;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
  public static final int mtrl_extended_fab_bottom_padding = 0x7F070121;
  public static final int mtrl_extended_fab_corner_radius = 0x7F070122;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7F070123;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7F070124;
  public static final int mtrl_extended_fab_elevation = 0x7F070125;
  public static final int mtrl_extended_fab_end_padding = 0x7F070126;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7F070127;
  public static final int mtrl_extended_fab_icon_size = 0x7F070128;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7F070129;
  public static final int mtrl_extended_fab_min_height = 0x7F07012A;
  public static final int mtrl_extended_fab_min_width = 0x7F07012B;
  public static final int mtrl_extended_fab_start_padding = 0x7F07012C;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7F07012D;
  public static final int mtrl_extended_fab_top_padding = 0x7F07012E;
  public static final int mtrl_extended_fab_translation_z_base = 0x7F07012F;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7F070130;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7F070131;
  public static final int mtrl_fab_elevation = 0x7F070132;
  public static final int mtrl_fab_min_touch_target = 0x7F070133;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7F070134;
  public static final int mtrl_fab_translation_z_pressed = 0x7F070135;
  public static final int mtrl_high_ripple_default_alpha = 0x7F070136;
  public static final int mtrl_high_ripple_focused_alpha = 0x7F070137;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7F070138;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7F070139;
  public static final int mtrl_large_touch_target = 0x7F07013A;
  public static final int mtrl_low_ripple_default_alpha = 0x7F07013B;
  public static final int mtrl_low_ripple_focused_alpha = 0x7F07013C;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7F07013D;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7F07013E;
  public static final int mtrl_min_touch_target_size = 0x7F07013F;
  public static final int mtrl_navigation_elevation = 0x7F070140;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7F070141;
  public static final int mtrl_navigation_item_icon_padding = 0x7F070142;
  public static final int mtrl_navigation_item_icon_size = 0x7F070143;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7F070144;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7F070145;
  public static final int mtrl_shape_corner_size_large_component = 0x7F070146;
  public static final int mtrl_shape_corner_size_medium_component = 0x7F070147;
  /**
   * Assigned 0x148 in the static block, between the 0x147 above and 0x149 below.
   */
  public static final int mtrl_shape_corner_size_small_component;
  public static final int mtrl_slider_halo_radius = 0x7F070149;
  public static final int mtrl_slider_label_height = 0x7F07014A;
  public static final int mtrl_slider_label_padding = 0x7F07014B;
  public static final int mtrl_slider_label_radius = 0x7F07014C;
  public static final int mtrl_slider_label_square_side = 0x7F07014D;
  public static final int mtrl_slider_label_text_size = 0x7F07014E;
  public static final int mtrl_slider_label_text_top_offset = 0x7F07014F;
  public static final int mtrl_slider_label_top_offset = 0x7F070150;
  public static final int mtrl_slider_label_width = 0x7F070151;
  public static final int mtrl_slider_line_height = 0x7F070152;
  public static final int mtrl_slider_thumb_elevation = 0x7F070153;
  public static final int mtrl_slider_thumb_radius = 0x7F070154;
  public static final int mtrl_slider_track_side_padding = 0x7F070155;
  public static final int mtrl_slider_track_top = 0x7F070156;
  public static final int mtrl_slider_track_top_label = 0x7F070157;
  public static final int mtrl_slider_widget_height = 0x7F070158;
  public static final int mtrl_slider_widget_height_label = 0x7F070159;
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7F07015A;
  /**
   * Assigned 0x15B in the static block, between 0x15A and 0x15C.
   */
  public static final int mtrl_snackbar_background_corner_radius;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7F07015C;
  public static final int mtrl_snackbar_margin = 0x7F07015D;
  public static final int mtrl_switch_thumb_elevation = 0x7F07015E;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7F07015F;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7F070160;
  /**
   * Three blank finals in a row, set to 0x161, 0x162 and 0x163, fill the stretch between 0x160
   * above and 0x164 below.
   */
  public static final int mtrl_textinput_box_label_cutout_padding;
  public static final int mtrl_textinput_box_stroke_width_default;
  public static final int mtrl_textinput_box_stroke_width_focused;
  public static final int mtrl_textinput_end_icon_margin_start = 0x7F070164;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7F070165;
  public static final int mtrl_textinput_start_icon_margin_end = 0x7F070166;
  public static final int mtrl_toolbar_default_height = 0x7F070167;
  /**
   * Starts at 0x169 after the 0x167 above, leaving 0x168 without a field.
   */
  public static final int notification_action_icon_size = 0x7F070169;
  public static final int notification_action_text_size = 0x7F07016A;
  public static final int notification_big_circle_margin = 0x7F07016B;
  public static final int notification_content_margin_start = 0x7F07016C;
  public static final int notification_large_icon_height = 0x7F07016D;
  public static final int notification_large_icon_width = 0x7F07016E;
  public static final int notification_main_column_padding_top = 0x7F07016F;
  public static final int notification_media_narrow_margin = 0x7F070170;
  public static final int notification_right_icon_size = 0x7F070171;
  public static final int notification_right_side_padding_top = 0x7F070172;
  public static final int notification_small_icon_background_padding = 0x7F070173;
  public static final int notification_small_icon_size_as_large = 0x7F070174;
  public static final int notification_subtext_size = 0x7F070175;
  public static final int notification_top_pad = 0x7F070176;
  public static final int notification_top_pad_large_text = 0x7F070177;
  /**
   * Jumps from 0x177 above to 0x17D, so the five slots 0x178 through 0x17C have no field here.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7F07017D;
  public static final int tooltip_corner_radius = 0x7F07017E;
  public static final int tooltip_horizontal_padding = 0x7F07017F;
  public static final int tooltip_margin = 0x7F070180;
  public static final int tooltip_precise_anchor_extra_offset = 0x7F070181;
  public static final int tooltip_precise_anchor_threshold = 0x7F070182;
  public static final int tooltip_vertical_padding = 0x7F070183;
  public static final int tooltip_y_offset_non_touch = 0x7F070184;
  /**
   * Highest value and last declared field: 0x185 is 389, so it holds 2131165184 + 389 =
   * 2131165573.
   */
  public static final int tooltip_y_offset_touch = 0x7F070185;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Java requires each of the sixteen blank finals to be assigned exactly once by the end of
    // this block, so leaving one out or assigning a field twice fails compilation. The assignments
    // follow the same ascending order as the declarations, but their sequence does not matter
    // because none reads another.
    design_appbar_elevation = 0x7F070084;
    design_bottom_sheet_peek_height_min = 0x7F070092;
    design_fab_size_mini = 0x7F070096;
    design_fab_size_normal = 0x7F070097;
    // These values are read from this class at run time, so a change here reaches readers once
    // this class alone is recompiled. A change to a literal-initialized field reaches only code
    // compiled again against the new value, because readers hold a copy.
    design_navigation_icon_size = 0x7F07009C;
    design_snackbar_padding_vertical = 0x7F0700AA;
    design_snackbar_padding_vertical_2lines = 0x7F0700AB;
    design_textinput_caption_translate_y = 0x7F0700B1;
    // 0x7F0700F2 is 2131165184 + 242 = 2131165426, the value the calendar day-height declaration
    // above receives.
    mtrl_calendar_day_height = 0x7F0700F2;
    mtrl_exposed_dropdown_menu_popup_elevation = 0x7F07011E;
    mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7F070120;
    mtrl_shape_corner_size_small_component = 0x7F070148;
    mtrl_snackbar_background_corner_radius = 0x7F07015B;
    mtrl_textinput_box_label_cutout_padding = 0x7F070161;
    mtrl_textinput_box_stroke_width_default = 0x7F070162;
    // Last assignment. Once the block completes, class initialization finishes and all sixteen
    // blank finals hold their values, here 0x7F070163 = 2131165184 + 355 = 2131165539.
    mtrl_textinput_box_stroke_width_focused = 0x7F070163;
  }
}
