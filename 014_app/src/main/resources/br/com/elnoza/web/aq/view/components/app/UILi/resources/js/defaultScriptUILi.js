/* Item de lista recolhivel (UILi). O link do item chama UILi.handleCollapse(id), que abre/fecha as
   listas internas do <li id>; itens marcados collapsed comecam fechados (UILi.initialCollapse). */
var UILi = {
    handleCollapse: function (id) {
        var li = $jBR(document.getElementById(id));
        if (li.hasClass("collapsed")) {
            li.removeClass("collapsed").find("ul").show();
        } else {
            li.addClass("collapsed").find("ul").hide();
        }
    },

    initialCollapse: function (id) {
        $jBR(document.getElementById(id)).addClass("collapsed").find("ul").hide();
    }
};
