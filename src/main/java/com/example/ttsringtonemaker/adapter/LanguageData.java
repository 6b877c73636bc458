/*
 * Holds one language choice: its display name, the value stored when it is picked, and a country
 * image resource id.
 */
package com.example.ttsringtonemaker.adapter;

public class LanguageData {
     int countryPhotoId;
     String langName;
     String langValue;
     public LanguageData(String langName,String langValue,int countryPhotoId){
          this.langName=langName;
          this.langValue=langValue;
          this.countryPhotoId=countryPhotoId;
     }

}
