<% response.sendRedirect(request.getContextPath() + "/app/home.jsf"); %>
