/*
 * Serializable holder for the service configuration, filled through its setters. It keeps a list
 * of servicInfo entries, each with an int code, an address string and a list of
 * serviceInterFaceInfo entries with their own int code and address. The nested classes implement
 * Serializable too, since serializing a ConfigBean writes every entry of both lists.
 */
package com.zalrino.core.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's service configuration: each service (code, address) with its interfaces (code, path).
 * JSON {services:[{serviceCode, serviceAddr, apis:[{apiCode, apiAddr}]}]}.
 */
public class ConfigBean implements Serializable {

    /**
     * Stays null until setServices is called; getServices returns this same list, not a copy.
     */
    private ArrayList<servicInfo> services;

    public ArrayList<servicInfo> getServices() {
        return services;
    }

    public void setServices(ArrayList<servicInfo> services) {
        this.services = services;
    }

    public static class servicInfo implements Serializable {
        /**
         * Int codes are 0 when never set.
         */
        private int serviceCode;
        private String serviceAddr;
        /**
         * Null until setApis is called.
         */
        private ArrayList<serviceInterFaceInfo> apis;

        public int getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(int serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceAddr() {
            return serviceAddr;
        }

        public void setServiceAddr(String serviceAddr) {
            this.serviceAddr = serviceAddr;
        }

        public ArrayList<serviceInterFaceInfo> getApis() {
            return apis;
        }

        public void setApis(ArrayList<serviceInterFaceInfo> apis) {
            this.apis = apis;
        }
    }

    public static class serviceInterFaceInfo implements Serializable {
        private int apiCode;
        private String apiAddr;

        public int getApiCode() {
            return apiCode;
        }

        public void setApiCode(int apiCode) {
            this.apiCode = apiCode;
        }

        public String getApiAddr() {
            return apiAddr;
        }

        public void setApiAddr(String apiAddr) {
            this.apiAddr = apiAddr;
        }
    }
}
