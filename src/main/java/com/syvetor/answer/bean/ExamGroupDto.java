/*
 * Holds a group of exams with shared URLs by key. Each exam has a question, a video reference and
 * options, and the options whose correct flag is set are the right answers.
 */
package com.syvetor.answer.bean;

import java.util.List;
import java.util.Map;

/**
 * 题组：题目列表与公共视频地址
 */
public class ExamGroupDto {
    public List<Exam> exams;
    public Map<String, String> commonUrls;

    public static class Exam {
        public int examId;
        public String question;
        public String videoUrl;
        public int videoKey;
        public List<Option> options;
    }

    public static class Option {
        public String text;
        public boolean correct;
    }
}
