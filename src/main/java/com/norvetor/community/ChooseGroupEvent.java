package com.norvetor.community;

/**
 * The group picked for a new topic, posted to AddTopicActivity through EventBus.
 */
public class ChooseGroupEvent {

    private int groupId;
    private String groupName;
    private String groupPic;

    public ChooseGroupEvent(int groupId, String groupName, String groupPic) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupPic = groupPic;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupPic() {
        return groupPic;
    }
}
