package com.brivodor.brivodor.utils.web;

import com.brivodor.brivodor.ui_page.web.AgentWebActivity;

/**
 * Base of the merchant / agent web pages (Sun9sJsAgentWebActivity): the same host as
 * AgentWebActivity (url_key, title bar, close and refresh buttons, error layout); its views are
 * also bound by Sun9sAgentWebActivity_ViewBinding.
 */
public class Sun9sAgentWebActivity extends AgentWebActivity {
}
