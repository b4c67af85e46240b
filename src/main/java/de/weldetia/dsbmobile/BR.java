/*
 * Holds the integer ids that data binding uses for layout variables and bindable properties, such
 * as BR.selectedOption passed to notifyPropertyChanged. Each name maps to one fixed number, and
 * code that compares against these ids depends on the numbers staying the same.
 */
package de.weldetia.dsbmobile;

/**
 * Ids of the bindable properties and layout variables. The numbers the code uses as literals keep
 * their values; ObservableBindingDelegate looks the others up by name.
 */
public class BR {
  /**
   * Id 0 is the data binding id that stands for every property at once.
   */
  public static final int _all = 0;
  public static final int clickHandler = 1;
  public static final int clickHandlers = 2;
  public static final int clickListener = 3;
  public static final int defaultVisibility = 4;
  public static final int disabled = 5;
  public static final int displayList = 6;
  public static final int viewModel = 7;
  public static final int displayPreview = 8;
  public static final int error = 9;
  public static final int icon = 10;
  public static final int username = 11;
  public static final int inProgress = 12;
  public static final int enabled = 13;
  public static final int itemsAvailable = 14;
  public static final int locked = 15;
  public static final int model = 16;
  public static final int content = 17;
  public static final int name = 18;
  public static final int placeholder = 19;
  public static final int hideKeyboardClickListener = 20;
  public static final int demoClickListener = 21;
  public static final int aboutClickListener = 22;
  public static final int loginClickListener = 23;
  public static final int password = 24;
  /**
   * Sent by DialogSortmodeBinding.setSelectedOption when a new option is set.
   */
  public static final int selectedCategory = 25;
  public static final int selectedOption = 26;
  public static final int showPlaceholder = 27;
  public static final int sortModeDate = 28;
  public static final int selected = 29;
  public static final int sortModeTitle = 30;
  public static final int sortOrderASC = 31;
  public static final int sortOrderDESC = 32;
  public static final int textColor = 33;
  public static final int title = 34;
  public static final int uiModel = 35;
  /**
   * No ids 36 to 38 are defined here; the numbering jumps from uiModel at 35 to viewType at 39.
   */
  public static final int viewType = 39;
}
