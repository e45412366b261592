/*
 * Assigns each bindable property name a fixed integer ID, numbered from 0 in alphabetical order.
 * The same names sit at the same indices in DataBinderMapper's InnerBrLookup.sKeys, which
 * convertBrIdToString uses to turn an ID back into its name.
 */
package com.telrevan.train2teacher;

public class BR {
  /**
   * ID 0 is reserved by the data binding library to signal that every property of an object
   * changed.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int classType = 2;

  public static final int data = 3;

  public static final int day = 4;

  public static final int doMulti = 5;

  public static final int doParsing = 6;

  public static final int doQuestion = 7;

  public static final int doRadio = 8;

  public static final int doSynthesis = 9;

  public static final int errText = 10;

  public static final int errorText = 11;

  public static final int info = 12;

  public static final int informationTab = 13;

  public static final int isLogin = 14;

  public static final int isRegister = 15;

  public static final int msg = 16;

  public static final int multi = 17;

  public static final int page = 18;

  public static final int parsing = 19;

  public static final int phone = 20;

  public static final int position = 21;

  public static final int q = 22;

  public static final int question = 23;

  public static final int questionCount = 24;

  public static final int questionPosition = 25;

  public static final int radio = 26;

  public static final int showAll = 27;

  public static final int showAnswer = 28;

  public static final int showDelete = 29;

  public static final int showOther = 30;

  public static final int showQuestionCard = 31;

  public static final int status = 32;

  public static final int synthesis = 33;

  public static final int timeCount = 34;

  public static final int title = 35;

  public static final int type = 36;

  /**
   * This is the highest ID, 37, and sKeys has 38 entries to match, so a new constant needs a new
   * entry there too.
   */
  public static final int useTime = 37;
}
