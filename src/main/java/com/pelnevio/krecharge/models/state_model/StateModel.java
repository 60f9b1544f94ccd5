/*
 * Pairs a state's id with its name, both public string fields filled by the constructor.
 */
package com.pelnevio.krecharge.models.state_model;

public class StateModel {
    public String StateID;
    public String Name;

    public StateModel(String stateID, String name) {
        StateID = stateID;
        Name = name;
    }
}
