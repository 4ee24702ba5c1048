package br.com.elnoza.web.aq.application.log.glog;
