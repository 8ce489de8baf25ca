package com.dorvatra.colors.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list of FangAnBean results.
 */
public class FangAnPageBean {

   /**
    * The list starts empty rather than null, but setResult stores whatever it is given, and that
    * includes null.
    */
   private List<FangAnBean> result=new ArrayList<>();

   public List<FangAnBean> getResult() {
      return result;
   }

   public void setResult(List<FangAnBean> result) {
      this.result = result;
   }
}
