/*
 * Carries the page's answer result: running answered and correct totals, this challenge's correct
 * count, whether this exam was the last, and the next exams.
 */
package com.syvetor.answer.bean;

import java.util.List;

/**
 * 页面 pageSelect 传来的答题结果与后续题目
 */
public class AnswerWebCallbackBean {
    public int answerExamTotal;
    public int correctTotal;
    public int currChallengeCorrect;
    public boolean isTheLastExam;
    public List<ExamGroupDto.Exam> exams;
}
