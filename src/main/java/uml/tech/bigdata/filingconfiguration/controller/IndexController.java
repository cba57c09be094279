/*
 * Serves GET on the root path by returning the view named debug-all.html, and @CrossOrigin allows
 * cross-origin requests to it.
 */
package uml.tech.bigdata.filingconfiguration.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@CrossOrigin
@RequestMapping("")
public class IndexController {

    @GetMapping("")
    public ModelAndView index() {
        return new ModelAndView("debug-all.html");
    }

}
