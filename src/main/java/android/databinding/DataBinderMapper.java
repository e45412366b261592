/*
 * Routes the data binding framework's three lookups for this app: from a layout resource ID to the
 * binding class that wraps an inflated view, from a root view tag string to that layout ID, and
 * from a numeric bindable-property ID back to its name. The layout ID that getLayoutId returns is
 * the same key getDataBinder switches on, so a tag read from a view can be turned into a layout ID
 * and then into a binding. convertBrIdToString reads InnerBrLookup, whose array order mirrors the
 * constants in BR. Unknown keys give null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.databinding.AccountChooseStageBinding;
import com.telrevan.train2teacher.databinding.AccountRegisterForgetPwdBinding;
import com.telrevan.train2teacher.databinding.BaseExpandableListviewBinding;
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding;
import com.telrevan.train2teacher.databinding.DialogErrorBinding;
import com.telrevan.train2teacher.databinding.InformationAboutUsBinding;
import com.telrevan.train2teacher.databinding.InformationExamCalendarBinding;
import com.telrevan.train2teacher.databinding.InformationItemBinding;
import com.telrevan.train2teacher.databinding.InformationMainFragmentBinding;
import com.telrevan.train2teacher.databinding.InformationSelectCityBinding;
import com.telrevan.train2teacher.databinding.InformationSelectCityItemBinding;
import com.telrevan.train2teacher.databinding.MainPageBinding;
import com.telrevan.train2teacher.databinding.QuestionbankDailyPracticeItemBinding;
import com.telrevan.train2teacher.databinding.QuestionbankExamPageBinding;
import com.telrevan.train2teacher.databinding.QuestionbankQuestionErrorBinding;
import com.telrevan.train2teacher.databinding.QuestionbankSelectSimulationTypeBinding;
import com.telrevan.train2teacher.databinding.QuestionbankSimulationExamBinding;
import com.telrevan.train2teacher.databinding.QuestionbankSimulationExamResultBinding;
import com.telrevan.train2teacher.databinding.UserinfoCollectQuestionBinding;
import com.telrevan.train2teacher.databinding.UserinfoCommentItemBinding;
import com.telrevan.train2teacher.databinding.UserinfoDetailsBinding;
import com.telrevan.train2teacher.databinding.UserinfoMainFragmentBinding;
import com.telrevan.train2teacher.databinding.UserinfoMessageItemBinding;
import com.telrevan.train2teacher.databinding.UserinfoMineCollectBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  public DataBinderMapper() {
    
  }

  /**
   * Picks the binding class by layout resource ID and delegates to that class's static bind,
   * passing the view and the optional component along. Each of the 24 listed layouts maps to
   * exactly one binding type. A layout that is not listed falls out of the switch and gets null,
   * so callers must treat null as meaning no binding for that layout. When adding a layout, add
   * its case here and its tag case in getLayoutId together.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.account_choose_stage: {
        return AccountChooseStageBinding.bind(view, bindingComponent);
      }
      case R.layout.account_register_forget_pwd: {
        return AccountRegisterForgetPwdBinding.bind(view, bindingComponent);
      }
      case R.layout.base_expandable_listview: {
        return BaseExpandableListviewBinding.bind(view, bindingComponent);
      }
      case R.layout.base_recyclerview: {
        return BaseRecyclerviewBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_error: {
        return DialogErrorBinding.bind(view, bindingComponent);
      }
      case R.layout.information_about_us: {
        return InformationAboutUsBinding.bind(view, bindingComponent);
      }
      case R.layout.information_exam_calendar: {
        return InformationExamCalendarBinding.bind(view, bindingComponent);
      }
      case R.layout.information_item: {
        return InformationItemBinding.bind(view, bindingComponent);
      }
      case R.layout.information_main_fragment: {
        return InformationMainFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.information_select_city: {
        return InformationSelectCityBinding.bind(view, bindingComponent);
      }
      case R.layout.information_select_city_item: {
        return InformationSelectCityItemBinding.bind(view, bindingComponent);
      }
      case R.layout.main_page: {
        return MainPageBinding.bind(view, bindingComponent);
      }
      case R.layout.questionbank_daily_practice_item: {
        return QuestionbankDailyPracticeItemBinding.bind(view, bindingComponent);
      }
      case R.layout.questionbank_exam_page: {
        return QuestionbankExamPageBinding.bind(view, bindingComponent);
      }
      case R.layout.questionbank_question_error: {
        return QuestionbankQuestionErrorBinding.bind(view, bindingComponent);
      }
      case R.layout.questionbank_select_simulation_type: {
        return QuestionbankSelectSimulationTypeBinding.bind(view, bindingComponent);
      }
      case R.layout.questionbank_simulation_exam: {
        return QuestionbankSimulationExamBinding.bind(view, bindingComponent);
      }
      case R.layout.questionbank_simulation_exam_result: {
        return QuestionbankSimulationExamResultBinding.bind(view, bindingComponent);
      }
      case R.layout.userinfo_collect_question: {
        return UserinfoCollectQuestionBinding.bind(view, bindingComponent);
      }
      case R.layout.userinfo_comment_item: {
        return UserinfoCommentItemBinding.bind(view, bindingComponent);
      }
      case R.layout.userinfo_details: {
        return UserinfoDetailsBinding.bind(view, bindingComponent);
      }
      case R.layout.userinfo_main_fragment: {
        return UserinfoMainFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.userinfo_message_item: {
        return UserinfoMessageItemBinding.bind(view, bindingComponent);
      }
      case R.layout.userinfo_mine_collect: {
        return UserinfoMineCollectBinding.bind(view, bindingComponent);
      }
    }
    // Reached only when layoutId matched no case, including 0, which getLayoutId returns for an
    // unknown tag.
    return null;
  }
  /**
   * No layout here is mapped for binding from several root views, so every call returns null
   * whatever the views or ID.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns a view tag such as "layout/dialog_error_0" into its layout resource ID, or 0 when the
   * tag is null or is not one of the 24 known tags. The switch on the tag's hashCode narrows the
   * search to one case in a single jump. The equals check inside each case is still needed because
   * different strings can share a hash, and a hash match with a different string breaks out to the
   * final return 0.
   */
  int getLayoutId(String tag) {
    // A null tag has no hash to switch on, so it is answered with 0 before hashCode is called.
    if (tag == null) {
      return 0;
    }
    // Each case constant below must be the hashCode of the string that the same case compares with
    // equals. If a tag string is renamed, both values must change, or that tag will never match.
    final int code = tag.hashCode();
    switch(code) {
      case -1754024863: {
        // Example: tag "layout/main_page_0" lands here and returns R.layout.main_page, while
        // "layout/main_page_1" either misses every case or fails this equals and ends at return 0.
        if(tag.equals("layout/main_page_0")) {
          return R.layout.main_page;
        }
        break;
      }
      case -1651467336: {
        if(tag.equals("layout/questionbank_question_error_0")) {
          return R.layout.questionbank_question_error;
        }
        break;
      }
      case -1563555720: {
        if(tag.equals("layout/questionbank_select_simulation_type_0")) {
          return R.layout.questionbank_select_simulation_type;
        }
        break;
      }
      case -1449466553: {
        if(tag.equals("layout/dialog_error_0")) {
          return R.layout.dialog_error;
        }
        break;
      }
      case -1232963634: {
        if(tag.equals("layout/questionbank_simulation_exam_result_0")) {
          return R.layout.questionbank_simulation_exam_result;
        }
        break;
      }
      case -1212409577: {
        if(tag.equals("layout/information_exam_calendar_0")) {
          return R.layout.information_exam_calendar;
        }
        break;
      }
      case -678705683: {
        if(tag.equals("layout/userinfo_collect_question_0")) {
          return R.layout.userinfo_collect_question;
        }
        break;
      }
      case -578677319: {
        if(tag.equals("layout/information_about_us_0")) {
          return R.layout.information_about_us;
        }
        break;
      }
      case -559731130: {
        if(tag.equals("layout/userinfo_main_fragment_0")) {
          return R.layout.userinfo_main_fragment;
        }
        break;
      }
      case -328074786: {
        if(tag.equals("layout/account_choose_stage_0")) {
          return R.layout.account_choose_stage;
        }
        break;
      }
      case 78148231: {
        if(tag.equals("layout/information_select_city_0")) {
          return R.layout.information_select_city;
        }
        break;
      }
      case 240946910: {
        if(tag.equals("layout/base_recyclerview_0")) {
          return R.layout.base_recyclerview;
        }
        break;
      }
      case 257782000: {
        if(tag.equals("layout/questionbank_simulation_exam_0")) {
          return R.layout.questionbank_simulation_exam;
        }
        break;
      }
      case 449864822: {
        if(tag.equals("layout/base_expandable_listview_0")) {
          return R.layout.base_expandable_listview;
        }
        break;
      }
      case 601122309: {
        if(tag.equals("layout/userinfo_comment_item_0")) {
          return R.layout.userinfo_comment_item;
        }
        break;
      }
      case 654541490: {
        if(tag.equals("layout/userinfo_details_0")) {
          return R.layout.userinfo_details;
        }
        break;
      }
      case 1027141500: {
        if(tag.equals("layout/information_item_0")) {
          return R.layout.information_item;
        }
        break;
      }
      case 1403646529: {
        if(tag.equals("layout/account_register_forget_pwd_0")) {
          return R.layout.account_register_forget_pwd;
        }
        break;
      }
      case 1407467408: {
        if(tag.equals("layout/userinfo_mine_collect_0")) {
          return R.layout.userinfo_mine_collect;
        }
        break;
      }
      case 1538238301: {
        if(tag.equals("layout/userinfo_message_item_0")) {
          return R.layout.userinfo_message_item;
        }
        break;
      }
      case 1582993871: {
        if(tag.equals("layout/information_main_fragment_0")) {
          return R.layout.information_main_fragment;
        }
        break;
      }
      case 1674671882: {
        if(tag.equals("layout/questionbank_daily_practice_item_0")) {
          return R.layout.questionbank_daily_practice_item;
        }
        break;
      }
      case 1983348808: {
        if(tag.equals("layout/questionbank_exam_page_0")) {
          return R.layout.questionbank_exam_page;
        }
        break;
      }
      case 2063825421: {
        if(tag.equals("layout/information_select_city_item_0")) {
          return R.layout.information_select_city_item;
        }
        break;
      }
    }
    // 0 is the not-found value, and it is also a key that makes getDataBinder return null.
    return 0;
  }
  /**
   * Maps a BR property ID back to its name by indexing sKeys. IDs below 0, or at or above the
   * array length of 38, return null instead of throwing. For example, 3 gives "data", 37 gives
   * "useTime" and 38 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeps the names in a nested class, so the array is built only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of the BR constant whose value is i, in alphabetical order starting
     * with "_all" at 0. Adding, removing or reordering a BR constant without making the same
     * change here makes convertBrIdToString return the wrong name.
     */
    static String[] sKeys = new String[]{
      "_all",
      "address",
      "classType",
      "data",
      "day",
      "doMulti",
      "doParsing",
      "doQuestion",
      "doRadio",
      "doSynthesis",
      "errText",
      "errorText",
      "info",
      "informationTab",
      "isLogin",
      "isRegister",
      "msg",
      "multi",
      "page",
      "parsing",
      "phone",
      "position",
      "q",
      "question",
      "questionCount",
      "questionPosition",
      "radio",
      "showAll",
      "showAnswer",
      "showDelete",
      "showOther",
      "showQuestionCard",
      "status",
      "synthesis",
      "timeCount",
      "title",
      "type",
      "useTime"};
  }
}
