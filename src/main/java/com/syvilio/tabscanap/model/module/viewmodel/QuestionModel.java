package com.syvilio.tabscanap.model.module.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvilio.tabscanap.bean.net.FAQGroupBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State of the FAQ screen shared by its tabs: the hot questions, the other questions by type, and
 * the page state. The page state is the shown tab's index once the pages are built, -2 after an
 * error and -1 when there is nothing; a tab tap and a page swipe set it under their own names.
 */
public class QuestionModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.NewInstanceFactory();
    public static final ViewModelProvider.Factory factory = FACTORY;

    public final MutableLiveData<ArrayList<FAQGroupBean>> hotQuestions = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, ArrayList<FAQGroupBean>>> questionGroups = new MutableLiveData<>();
    public final MutableLiveData<Integer> loadState = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = loadState;
    public final MutableLiveData<Integer> currentPage = loadState;
}
