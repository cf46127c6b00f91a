/*
 * Holds one survey question, its answer IDs and answer texts, and its Type string, all as public
 * fields.
 */
package com.sec.customerservice.models;

import java.util.List;

public class SurveyItem{

 public int QueID;
 public String Que;
 public List<Integer> AnsID;
 public    List<String> AnsText;
 public String Type;
 /**
  * The constructor does not set this, so every new item begins at -2.
  */
 public int selectAnd = -2 ;
public SurveyItem(int queID , String que , List<Integer> ansID , List<String> ansText ,String type){
    QueID = queID;
    Que = que;
    AnsID = ansID ;
    AnsText = ansText ;
    Type = type;
}
}
