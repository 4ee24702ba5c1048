/* brjquery-plugins: small plugins on $jBR shared by the components (common resource of UICombo).
   brTooltip: while the mouse is over an element, its title is shown in a div.UITooltip next to the
   pointer (the title attribute is held back meanwhile so the browser does not show it too). */
(function ($) {
	$.fn.brTooltip = function () {
		return this.each(function () {
			var el = $(this);
			var tip = null;
			el.hover(function (e) {
				var text = el.attr("title");
				if (!text) {
					return;
				}
				el.data("brTooltip-title", text).removeAttr("title");
				tip = $("<div class='UITooltip'></div>").text(text).appendTo(document.body)
						.css({position: "absolute", left: e.pageX + 12, top: e.pageY + 12});
			}, function () {
				if (tip) {
					tip.remove();
					tip = null;
				}
				if (el.data("brTooltip-title")) {
					el.attr("title", el.data("brTooltip-title"));
				}
			}).mousemove(function (e) {
				if (tip) {
					tip.css({left: e.pageX + 12, top: e.pageY + 12});
				}
			});
		});
	};
})($jBR);
