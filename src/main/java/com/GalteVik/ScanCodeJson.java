/*
 * Data holder filled from the decoded JSON in CaptureActivity.handleDecode: ID names the target
 * and command holds a number as text that ScanCodeMsgManager parses. The enum's ordinals, 0 Course
 * through 4 JoinSchool, match the numeric command cases there, although the manager switches on
 * the numbers rather than on the enum.
 */
package com.GalteVik;

public class ScanCodeJson {

    private String ID;
    private String command;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * 扫码命令
     */
    public enum CodeCommand{
        /**
         * 打开课程详情页面
         */
        Course,
        /**
         * 打开课程课件，网络提示
         */
        CourseWare,
        /**
         * 打开微学页面学习
         */
        exercises,
        /**
         * 跳到“进入企业”
         */
        VisitSchool,
        /**
         * 跳到进入企业弹框
         */
        JoinSchool
    };
}
