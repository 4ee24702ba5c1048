/* Carga do menu no cliente (UIMenuClientRenderer): new UIMenuLoader({...}).init() pede os tres niveis
   a MenuLoaderPhaseListener (parametro getLevel = first|second|third, resposta JSON), troca os
   marcadores carregandoN1 / carregandoN2 pelas listas e monta os paineis de terceiro nivel. Itens de
   action ("b") sao enviados pelo form do menu (campos de id fixo lidos por MenuActionPhaseListener). */
var $jB = window.$jB || window.jQuery || window.$jBR;

function UIMenuLoader(params) {
    this.params = params;
}

UIMenuLoader.prototype.init = function () {
    var self = this;
    if (this.params.hideMenu == "true") {
        return;
    }
    this.load("first", function (dados) {
        self.buildFirst(dados);
        self.load("second", function (dados2) {
            self.buildSecond(dados2);
            self.load("third", function (dados3) {
                self.buildThird(dados3);
            });
        });
    });
};

UIMenuLoader.prototype.load = function (nivel, callback) {
    $jB.ajax({
        url: window.location.pathname,
        type: "GET",
        dataType: "json",
        data: { getLevel: nivel, stateSafeTabMenu: this.tab() },
        success: callback
    });
};

UIMenuLoader.prototype.tab = function () {
    var tab = parseInt(this.params.stateSafeTabMenu, 10);
    return isNaN(tab) || tab < 1 ? 1 : tab;
};

// Cria o link de um item: "u" pagina interna, "b" action do menu, "s" submenu, "l" nao permitido.
UIMenuLoader.prototype.link = function (item, destinoSubmenu, estado) {
    var self = this;
    var $ = $jB;
    if (item.t == "l") {
        return $("<span class=\"itemNaoPermitido\"></span>").text(item.l);
    }
    var a = $("<a href=\"#\"></a>").text(item.l);
    if (item.t == "u") {
        a.attr("href", this.params.contextPath + "/" + item.a + "?stateSafeTabMenu=" + estado.tab
            + (estado.roller ? "&stateSafeRollerMenu=" + estado.roller : ""));
        a.click(function () { UIMenu.displayLockDiv(); });
    } else if (item.t == "b") {
        a.click(function () { self.submit(item.a, item.al, estado); return false; });
    } else {
        a.click(function () { UIMenu.unhide(destinoSubmenu); return false; });
    }
    return a;
};

UIMenuLoader.prototype.submit = function (action, actionListener, estado) {
    var $ = $jB;
    var p = this.params;
    $("#" + p.actionID).val(action);
    $("#" + p.actionListenerID).val(actionListener || "");
    $("#" + p.menuFieldID).val(p.menuFieldValue);
    $("#" + p.menuID).val("true");
    $("#stateSafeTabMenu").val(estado.tab);
    $("#stateSafeRollerMenu").val(estado.roller || "");
    UIMenu.displayLockDiv();
    document.getElementById(p.formID).submit();
};

UIMenuLoader.prototype.buildFirst = function (dados) {
    var $ = $jB;
    var self = this;
    var ul = $("<ul></ul>");
    $.each(dados.items || [], function (i, item) {
        var li = $("<li></li>").attr("id", "menuItemN1_" + item.i);
        if (item.i == String(self.tab())) {
            li.addClass("itemN1Ativo");
        }
        li.append(self.link(item, "nivel_2_" + item.i, { tab: item.i }));
        ul.append(li);
    });
    $("#carregandoN1").replaceWith(ul);
    var links = $("<ul></ul>");
    $.each(dados.links || [], function (i, link) {
        links.append($("<li></li>").append(self.link({ t: "b", a: link.a, l: link.l }, null, { tab: self.tab() })));
    });
    $("#links").empty().append(links);
};

UIMenuLoader.prototype.buildSecond = function (dados) {
    var $ = $jB;
    var self = this;
    var listas = {};
    $.each(dados.items || [], function (i, item) {
        if (!listas[item.p]) {
            listas[item.p] = $("<ul></ul>").attr("id", "nivel_2_" + item.p).hide();
        }
        var id = "menuItemN2_" + item.p + "_" + item.i;
        var li = $("<li></li>").attr("id", id)
            .mouseover(function (e) { UIMenu.nivel2mouseOver(e, id); })
            .mouseout(function (e) { UIMenu.nivel2mouseOut(e, id); })
            .click(function (e) { UIMenu.nivel2onClick(e, id); });
        li.append(self.link(item, "nivel_3_" + item.p + "_" + item.i, { tab: item.p, roller: item.i }).addClass("n2Item"));
        listas[item.p].append(li);
    });
    $("#carregandoN2").remove();
    for (var p in listas) {
        $("#roller").append(listas[p]);
    }
    UIMenu.unhide("nivel_2_" + this.tab());
};

UIMenuLoader.prototype.buildThird = function (dados) {
    var $ = $jB;
    var self = this;
    var paineis = {};
    $.each(dados.items || [], function (i, item) {
        if (!paineis[item.p]) {
            var titulo = dados.titles && dados.titles[item.p] ? dados.titles[item.p] : "";
            paineis[item.p] = $("<div></div>").attr("id", "nivel_3_" + item.p).hide()
                .append($("<div class=\"panel_title\"><span class=\"panel_title_span\"></span></div>")
                    .find("span").text(titulo).end())
                .append("<ul class=\"panel_1\"></ul>");
        }
        var li = $("<li></li>");
        var partes = item.p.split("_");
        if (item.t == "s") {
            li.addClass("nivel_3_title").append($("<b></b>").text(item.l));
        } else {
            li.append(self.link(item, null, { tab: partes[0], roller: partes[1] }));
        }
        paineis[item.p].find("ul").append(li);
    });
    for (var p in paineis) {
        $("#nivel_3").append(paineis[p]);
    }
};
