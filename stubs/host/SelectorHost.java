// Stands in for the authentication server: loads the selector and runs each HTTP request through it.
package host;

import com.teltatec.selectors.pingid.PingIDSDKContextSelector;
import com.teltatec.sdk.AuthenticationSelectorContext;
import com.teltatec.sdk.AuthenticationSelectorDescriptor;
import java.io.IOException;
import java.util.HashMap;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.sourceid.saml20.adapter.conf.Configuration;

public class SelectorHost extends HttpServlet {
    private static final PingIDSDKContextSelector selector = new PingIDSDKContextSelector();

    public static void main(String[] args) throws Exception {
        selector.configure(new Configuration());
        AuthenticationSelectorDescriptor descriptor = (AuthenticationSelectorDescriptor) selector.getPluginDescriptor();
        System.out.println(descriptor.getType() + " " + descriptor.getResults());
        Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.addServlet(new ServletHolder(new SelectorHost()), "/");
        server.setHandler(context);
        server.start();
        server.join();
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Unlike the real server, this host passes empty source-name and extra-parameter maps,
        // uses the request URI as the resume path, and never calls callback.
        AuthenticationSelectorContext context = selector.selectContext(request, response, new HashMap<>(),
                new HashMap<>(), request.getRequestURI());
        response.getWriter().println(context.getResult() + " " + request.getSession().getAttribute("pingid_sdk_payload"));
    }
}
